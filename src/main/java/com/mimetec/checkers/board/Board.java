/*
 * Keeps the 8 by 8 grid of PieceView cells and two fixed arrays of twelve pieces, one per side,
 * and answers piece, kind and selection queries against them. Each animate method first stores its
 * source and destination coordinates and pieces in package fields. It then attaches a
 * TranslateAnimation to one cell's image, with a listener that reads those fields when the
 * animation ends, moves the piece between cells and sends codes through handler. Only one set of
 * coordinates is held, so starting a second animation before the first ends changes what the first
 * listener moves. checkGameOver scans both arrays and reports a stuck side through the handler.
 */
package com.mimetec.checkers.board;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.mimetec.checkers.pieces.DarkPiece;
import com.mimetec.checkers.pieces.LightPiece;

import java.util.ArrayList;

public final class Board
{
    /**
     * With secondFromRow, the second source cell stored by the methods that take six coordinates,
     * kept for the listener their animation carries.
     */
    int secondFromCol;
    /**
     * Indexed [row][col]; all 64 entries stay null until setupBoard, so any cell query before it
     * throws NullPointerException.
     */
    PieceView[][] cells;
    /**
     * Destination of the latest animation; with toRow, fromRow and fromCol it is package-visible
     * so the end listeners can read it.
     */
    int toCol;
    private RelativeLayout container;
    private Bitmap[] bitmaps;
    /**
     * Filled by setupBoard from rows 5 to 7 in reading order, index 0 up to 11.
     */
    private Piece[] firstSidePieces;
    /**
     * Filled by setupBoard from rows 0 to 2, index 11 down to 0.
     */
    private Piece[] secondSidePieces;
    int toRow;
    private int mode;
    private int originX;
    private int originY;
    int fromCol;
    /**
     * Piece the end listener places in the cell it moves to; secondaryPiece is stored beside it by
     * the two-piece methods.
     */
    Piece primaryPiece;
    /**
     * Package-visible so the end listeners can send codes to the game.
     */
    Handler handler;
    private int cellHeight;
    /**
     * 22 while a capture check is active and 23 otherwise; it changes only through
     * enterCaptureCheck and exitCaptureCheck.
     */
    private int captureCheckPhase;
    private LayoutInflater inflater;
    /**
     * Null when nothing is selected; selectPiece, clearSelection and setSelectedPiece change it.
     */
    private Piece selectedPiece;
    private int cellWidth;
    Piece secondaryPiece;
    /**
     * 21 in move state and 20 in capture state.
     */
    private int turnState;
    int secondFromRow;
    int fromRow;
    /**
     * Same 22 and 23 scheme as captureCheckPhase, for jump checks.
     */
    private int jumpCheckPhase;
    private int marginX;
    private int marginY;

    /**
     * Starts in move state with both check phases at 23 and nothing selected; no cell or piece
     * exists until setupBoard runs.
     */
    public Board(int originX, int originY, int marginX, int marginY,
                 int cellWidth, int cellHeight, RelativeLayout container,
                 LayoutInflater inflater, Handler handler, Bitmap[] bitmaps)
    {
        cells = new PieceView[8][8];
        // The runtime array types are DarkPiece[] and LightPiece[]. Storing any other Piece
        // subtype in them throws ArrayStoreException.
        firstSidePieces = new DarkPiece[12];
        secondSidePieces = new LightPiece[12];
        this.bitmaps = bitmaps;
        this.marginX = marginX;
        this.marginY = marginY;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.originX = originX;
        this.originY = originY;
        this.container = container;
        this.inflater = inflater;
        selectedPiece = null;
        this.handler = handler;
        turnState = 21;
        mode = 2;
        jumpCheckPhase = 23;
        captureCheckPhase = 23;
    }

    /**
     * Type 1 asks for a DarkPiece and any other value for a LightPiece; an empty cell answers
     * false either way because instanceof on null is false.
     */
    public final boolean isPieceOfType(int row, int col, int targetType)
    {
        if(targetType == 1)
            return cells[row][col].getPiece() instanceof DarkPiece;
        return cells[row][col].getPiece() instanceof LightPiece;
    }

    /**
     * Side 1 selects the first side's pieces and any other value selects the second side's. Only
     * pieces whose isActive() is true contribute, and all 12 slots must be non-null.
     */
    public final ArrayList collectJumps(int side)
    {
        Piece[] pieces;
        if(side == 1)
            pieces = firstSidePieces;
        else
            pieces = secondSidePieces;
        ArrayList result = new ArrayList();
        for(int i = 0; i < 12; i++)
        {
            if(pieces[i].isActive())
            {
                // The size is read once because each pass removes index 0 and appends it, which
                // empties the piece's own list in order: a list [a, b] adds a then b and is left
                // empty.
                ArrayList jumps = pieces[i].getJumps();
                int size = jumps.size();
                for(int j = 0; j < size; j++)
                    result.add((Move)jumps.remove(0));

            }
        }

        return result;
    }

    /**
     * Returns the capture phase to 23; enterCaptureCheck sets it back to 22.
     */
    public final void exitCaptureCheck()
    {
        captureCheckPhase = 23;
    }

    public final int getCaptureCheckPhase()
    {
        return captureCheckPhase;
    }

    public final void exitJumpCheck()
    {
        jumpCheckPhase = 23;
    }

    /**
     * Rebuilds everything: old images are cleared from the container and a fresh PieceView is made
     * for each of the 64 cells. Pieces are linked with setPiece and drawn with refresh rather than
     * placePiece, so activate and placeAt are not called here, and each piece gets its row and
     * column through its constructor.
     */
    public final void setupBoard()
    {
        container.removeAllViews();
        int index = 11;
        for(int i = 0; i < 3; i++)
        {
            for(int j = 0; j < 8; j++)
            {
                cells[i][j] = new PieceView(bitmaps);
                cells[i][j].setup(i, j, cellWidth, cellHeight, container, inflater);
                // Rows 0 to 2 have four dark squares each, twelve in total, so index runs from 11
                // down to 0. Row 0's dark squares are columns 1, 3, 5 and 7, giving (0,1) index 11
                // and (0,7) index 8.
                if(cells[i][j].isDark())
                {
                    secondSidePieces[index] = new LightPiece(i, j, this);
                    cells[i][j].setPiece(secondSidePieces[index]);
                    cells[i][j].refresh();
                    index--;
                }
            }

        }

        for(int i = 3; i < 5; i++)
        {
            for(int j = 0; j < 8; j++)
            {
                cells[i][j] = new PieceView(bitmaps);
                cells[i][j].setup(i, j, cellWidth, cellHeight, container, inflater);
            }

        }

        index = 0;
        // Rows 5 to 7 fill the first side's array upward; row 5 is odd, so its dark squares are
        // columns 0, 2, 4 and 6 and (5,0) gets index 0.
        for(int i = 5; i < 8; i++)
        {
            for(int j = 0; j < 8; j++)
            {
                cells[i][j] = new PieceView(bitmaps);
                cells[i][j].setup(i, j, cellWidth, cellHeight, container, inflater);
                if(cells[i][j].isDark())
                {
                    firstSidePieces[index] = new DarkPiece(i, j, this);
                    cells[i][j].setPiece(firstSidePieces[index]);
                    cells[i][j].refresh();
                    index++;
                }
            }

        }

    }

    /**
     * Forward pattern shared by most animate methods: the image in the source cell moves toward
     * the destination, and the cells' pieces change only when the end listener runs.
     */
    public final void animateCapture(int fromRow, int fromCol, int secondFromRow, int secondFromCol,
                                     int toRow, int toCol, Piece piece)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        this.secondFromRow = secondFromRow;
        this.secondFromCol = secondFromCol;
        primaryPiece = piece;
        // Offsets are cell deltas times cell size: from (5,2) to (4,3) with 40 by 40 cells gives x
        // +40 and y -40.
        TranslateAnimation animation = new TranslateAnimation(0.0F, (toCol - fromCol) * cellWidth, 0.0F, (toRow - fromRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // 200 ms per row crossed, so a two-row jump takes 400 ms; equal rows give 0 ms.
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new TurnEndListener(this));
        // If the source holds the selected piece, its cell is unhighlighted first, so the image
        // that refresh draws and then animates shows the plain kind.
        if(selectedPiece == cells[fromRow][fromCol].getPiece())
            deselectCell(fromRow, fromCol);
        cells[fromRow][fromCol].refresh();
        cells[fromRow][fromCol].animate(animation);
    }

    public final void animateCaptureMove(int fromRow, int fromCol, int secondFromRow, int secondFromCol,
                                         int toRow, int toCol, Piece piece)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        this.secondFromRow = secondFromRow;
        this.secondFromCol = secondFromCol;
        primaryPiece = piece;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (toCol - fromCol) * cellWidth, 0.0F, (toRow - fromRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new CaptureMoveEndListener(this));
        if(selectedPiece == cells[fromRow][fromCol].getPiece())
            deselectCell(fromRow, fromCol);
        cells[fromRow][fromCol].refresh();
        cells[fromRow][fromCol].animate(animation);
    }

    /**
     * Reverse pattern: the destination cell's image is offset by source minus destination, so it
     * travels back to the source, and the end listener moves the piece back. This form does no
     * deselection.
     */
    public final void animateCaptureStep(int fromRow, int fromCol, int toRow, int toCol, Piece piece)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        primaryPiece = piece;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (fromCol - toCol) * cellWidth, 0.0F, (fromRow - toRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new ForwardCaptureAnimationListener(this));
        cells[toRow][toCol].refresh();
        cells[toRow][toCol].animate(animation);
    }

    public final void animateRetreat(int fromRow, int fromCol, int secondFromRow, int secondFromCol,
                                     int toRow, int toCol, Piece piece)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        this.secondFromRow = secondFromRow;
        this.secondFromCol = secondFromCol;
        primaryPiece = piece;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (toCol - fromCol) * cellWidth, 0.0F, (toRow - fromRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new CaptureEndListener(this));
        if(selectedPiece == cells[fromRow][fromCol].getPiece())
            deselectCell(fromRow, fromCol);
        cells[fromRow][fromCol].refresh();
        cells[fromRow][fromCol].animate(animation);
    }

    /**
     * Forward step whose end listener crowns the piece at the destination, runs checkGameOver and
     * sends 24.
     */
    public final void animateRetreatStep(int fromRow, int fromCol, int toRow, int toCol, Piece piece)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        primaryPiece = piece;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (toCol - fromCol) * cellWidth, 0.0F, (toRow - fromRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new PromoteAnimationListener(this));
        if(selectedPiece == cells[fromRow][fromCol].getPiece())
            deselectCell(fromRow, fromCol);
        cells[fromRow][fromCol].refresh();
        cells[fromRow][fromCol].animate(animation);
    }

    /**
     * Plain forward step; the end listener runs checkGameOver and sends 24.
     */
    public final void animateStep(int fromRow, int fromCol, int toRow, int toCol, Piece piece)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        primaryPiece = piece;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (toCol - fromCol) * cellWidth, 0.0F, (toRow - fromRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new SingleMoveAnimationListener(this));
        if(selectedPiece == cells[fromRow][fromCol].getPiece())
            deselectCell(fromRow, fromCol);
        cells[fromRow][fromCol].refresh();
        cells[fromRow][fromCol].animate(animation);
    }

    public final void enterJumpCheck()
    {
        jumpCheckPhase = 22;
    }

    /**
     * Reverse step whose end listener sends 100 to chain into the next undo.
     */
    public final void animateSlideStep(int fromRow, int fromCol, int toRow, int toCol, Piece piece)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        primaryPiece = piece;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (fromCol - toCol) * cellWidth, 0.0F, (fromRow - toRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new MoveNextTurnAnimationListener(this));
        cells[toRow][toCol].refresh();
        cells[toRow][toCol].animate(animation);
    }

    /**
     * Forward form with both source cells stored for its end listener.
     */
    public final void animateSlide(int fromRow, int fromCol, int secondFromRow, int secondFromCol,
                                   int toRow, int toCol, Piece piece)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        this.secondFromRow = secondFromRow;
        this.secondFromCol = secondFromCol;
        primaryPiece = piece;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (toCol - fromCol) * cellWidth, 0.0F, (toRow - fromRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new KingEndListener(this));
        if(selectedPiece == cells[fromRow][fromCol].getPiece())
            deselectCell(fromRow, fromCol);
        cells[fromRow][fromCol].refresh();
        cells[fromRow][fromCol].animate(animation);
    }

    /**
     * Reverse form that stores two pieces so its end listener can handle both.
     */
    public final void animateDoubleSlide(int fromRow, int fromCol, int secondFromRow, int secondFromCol,
                                        int toRow, int toCol, Piece piece1, Piece piece2)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        this.secondFromRow = secondFromRow;
        this.secondFromCol = secondFromCol;
        primaryPiece = piece1;
        secondaryPiece = piece2;
        // Runs uncrown on the destination cell before it animates toward the source.
        TranslateAnimation animation = new TranslateAnimation(0.0F, (fromCol - toCol) * cellWidth, 0.0F, (fromRow - toRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new SlideEndListener(this));
        cells[toRow][toCol].refresh();
        cells[toRow][toCol].uncrown();
        cells[toRow][toCol].animate(animation);
    }

    /**
     * Forward step whose end listener crowns the piece and then sends 50 and 2.
     */
    public final void animateKingStep(int fromRow, int fromCol, int toRow, int toCol, Piece piece)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        primaryPiece = piece;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (toCol - fromCol) * cellWidth, 0.0F, (toRow - fromRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new PromoteAndRequestAnimationListener(this));
        if(selectedPiece == cells[fromRow][fromCol].getPiece())
            deselectCell(fromRow, fromCol);
        cells[fromRow][fromCol].refresh();
        cells[fromRow][fromCol].animate(animation);
    }

    /**
     * Calls neither refresh nor deselection here. The destination cell runs uncrown and
     * then animates back toward the source.
     */
    public final void animateKingJump(int fromRow, int fromCol, int toRow, int toCol, Piece piece)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        primaryPiece = piece;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (fromCol - toCol) * cellWidth, 0.0F, (fromRow - toRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new BackwardCaptureAnimationListener(this));
        // Because uncrown runs before the slide, kinds 3 or 4 show as 1 and kinds 7 or 8 show as 5
        // during the reversal.
        cells[toRow][toCol].uncrown();
        cells[toRow][toCol].animate(animation);
    }

    // Sends 2000 when the first side has no piece that can still move, 1000 when the second side has none.
    public final void checkGameOver()
    {
        // Reads all 24 array slots, so setupBoard must have run.
        int firstActive = 0;
        // Finds the first active piece; reaching 12 means the whole first side is inactive.
        for(firstActive = 0; firstActive < 12 && !firstSidePieces[firstActive].isActive(); firstActive++);
        if(firstActive == 12)
            handler.sendEmptyMessageDelayed(2000, 0L);
        else
        {
            int firstMovable;
            // Then looks for an active first-side piece with a jump or a step; finding none means
            // the first side is stuck even with pieces left.
            for(firstMovable = 0; firstMovable < 12; firstMovable++)
            {
                Piece piece = firstSidePieces[firstMovable];
                if(piece.isActive() && (piece.hasJump() || piece.hasStep()))
                    break;
            }

            // The first side is checked fully before the second, so when both sides are stuck only
            // 2000 is sent.
            if(firstMovable == 12)
                handler.sendEmptyMessageDelayed(2000, 0L);
            else
            {
                int secondActive = 0;
                for(secondActive = 0; secondActive < 12 && !secondSidePieces[secondActive].isActive(); secondActive++);
                // For the second side, no active piece and no movable piece both lead to 1000; a
                // movable piece makes the method return without any message.
                if(secondActive != 12)
                {
                    int secondMovable = 0;
                    for(secondMovable = 0; secondMovable < 12; secondMovable++)
                    {
                        Piece piece = secondSidePieces[secondMovable];
                        if(piece.isActive() && (piece.hasJump() || piece.hasStep()))
                            break;
                    }

                    if(secondMovable != 12)
                        return;
                }
                handler.sendEmptyMessageDelayed(1000, 0L);
            }
        }
    }

    /**
     * Delegates to the selected piece's isValidMove; a selection must exist.
     */
    public final boolean canSelectedMoveTo(int row, int col)
    {
        return selectedPiece.isValidMove(row, col);
    }

    public final void enterMoveState()
    {
        turnState = 21;
    }

    /**
     * 0 for an empty cell, otherwise the piece's kind from 1 to 8, including the highlighted
     * kinds.
     */
    public final int getKindAt(int row, int col)
    {
        int kind = 0;
        if(cells[row][col].isEmpty())
            kind = 0;
        else
            kind = getPieceAt(row, col).getKind();
        return kind;
    }

    /**
     * Same lookup as getPieceAt; both return null for an empty cell.
     */
    public final Piece getPieceAtCell(int row, int col)
    {
        return cells[row][col].getPiece();
    }

    public final Piece getPieceAt(int row, int col)
    {
        return cells[row][col].getPiece();
    }

    /**
     * The first argument is the row index into cells. Any previous selection's cell gets
     * unhighlight before the new cell gets highlight. Reselecting the same cell does both on
     * that cell.
     */
    public final void selectPiece(int row, int col)
    {
        if(selectedPiece == null)
        {
            // The cell must hold a piece, because highlight reads its kind.
            cells[row][col].highlight();
            selectedPiece = cells[row][col].getPiece();
        } else
        {
            // Finds the previously selected piece's cell through its getRow() and getCol().
            cells[selectedPiece.getRow()][selectedPiece.getCol()].unhighlight();
            cells[row][col].highlight();
            selectedPiece = cells[row][col].getPiece();
        }
    }

    /**
     * Requires a selection; GameHandler calls it to draw the selected piece highlighted again when
     * forced captures are on.
     */
    public final void highlightSelected()
    {
        cells[selectedPiece.getRow()][selectedPiece.getCol()].highlight();
    }

    /**
     * Delegates to the selected piece's canJump; a selection must exist.
     */
    public final boolean canSelectedCaptureTo(int row, int col)
    {
        return selectedPiece.canJump(row, col);
    }

    public final void enterCaptureState()
    {
        turnState = 20;
    }

    public final void enterCaptureCheck()
    {
        captureCheckPhase = 22;
    }

    public final Piece getSelectedPiece()
    {
        return selectedPiece;
    }

    /**
     * Unhighlights the cell found through the piece's own getRow and getCol and forgets the
     * selection; with nothing selected it only keeps the field null.
     */
    public final void clearSelection()
    {
        if(selectedPiece != null)
            cells[selectedPiece.getRow()][selectedPiece.getCol()].unhighlight();
        selectedPiece = null;
    }

    /**
     * Changes only the cell's kind and image; selectedPiece still refers to the piece afterwards.
     */
    public final void deselectCell(int row, int col)
    {
        cells[row][col].unhighlight();
    }

    /**
     * Replaces the reference without touching any highlight.
     */
    public final void setSelectedPiece(Piece selectedPiece)
    {
        this.selectedPiece = selectedPiece;
    }

    /**
     * Forward step whose end listener sends 50 and 2 without crowning.
     */
    public final void animateSingleStep(int fromRow, int fromCol, int toRow, int toCol, Piece piece)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        primaryPiece = piece;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (toCol - fromCol) * cellWidth, 0.0F, (toRow - fromRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new MoveAndRequestListener(this));
        if(selectedPiece == cells[fromRow][fromCol].getPiece())
            deselectCell(fromRow, fromCol);
        cells[fromRow][fromCol].refresh();
        cells[fromRow][fromCol].animate(animation);
    }

    public final int getTurnState()
    {
        return turnState;
    }

    public final boolean isEmptyAt(int row, int col)
    {
        return cells[row][col].isEmpty();
    }

    public final int getJumpCheckPhase()
    {
        return jumpCheckPhase;
    }

    /**
     * Same draining scheme as collectJumps, but over getMoves().
     */
    public final ArrayList collectMoves(int side) {
        Piece[] pieces;
        if(side == 1)
            pieces = firstSidePieces;
        else
            pieces = secondSidePieces;
        ArrayList moves = new ArrayList();
        for(int i = 0; i < 12; i++)
        {
            if(pieces[i].isActive())
            {
                ArrayList pieceMoves = pieces[i].getMoves();
                int size = pieceMoves.size();
                for(int j = 0; j < size; j++)
                    moves.add((Move)pieceMoves.remove(0));

            }
        }

        return moves;
    }

    /**
     * Reverse two-piece form that uncrowns the destination image first, like animateDoubleSlide.
     */
    public final void animateDoubleCapture(int fromRow, int fromCol, int secondFromRow, int secondFromCol,
                                           int toRow, int toCol, Piece piece1, Piece piece2)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        this.secondFromRow = secondFromRow;
        this.secondFromCol = secondFromCol;
        primaryPiece = piece1;
        secondaryPiece = piece2;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (fromCol - toCol) * cellWidth, 0.0F, (fromRow - toRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new RetreatEndListener(this));
        cells[toRow][toCol].refresh();
        cells[toRow][toCol].uncrown();
        cells[toRow][toCol].animate(animation);
    }

    /**
     * Reverse form that uncrowns first; its end listener moves the piece back and sends 100.
     */
    public final void animateKingRetreat(int fromRow, int fromCol, int toRow, int toCol, Piece piece)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        primaryPiece = piece;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (fromCol - toCol) * cellWidth, 0.0F, (fromRow - toRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new BackwardMoveAnimationListener(this));
        cells[toRow][toCol].uncrown();
        cells[toRow][toCol].animate(animation);
    }

    /**
     * Reverse two-piece form without uncrown; animateDoubleMove below differs only in its end
     * listener.
     */
    public final void animateDoubleJump(int fromRow, int fromCol, int secondFromRow, int secondFromCol,
                                        int toRow, int toCol, Piece piece1, Piece piece2)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        this.secondFromRow = secondFromRow;
        this.secondFromCol = secondFromCol;
        primaryPiece = piece1;
        secondaryPiece = piece2;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (fromCol - toCol) * cellWidth, 0.0F, (fromRow - toRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new StepEndListener(this));
        cells[toRow][toCol].refresh();
        cells[toRow][toCol].animate(animation);
    }

    public final void animateDoubleMove(int fromRow, int fromCol, int secondFromRow, int secondFromCol,
                                        int toRow, int toCol, Piece piece1, Piece piece2)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        this.secondFromRow = secondFromRow;
        this.secondFromCol = secondFromCol;
        primaryPiece = piece1;
        secondaryPiece = piece2;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (fromCol - toCol) * cellWidth, 0.0F, (fromRow - toRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new DoubleMoveEndListener(this));
        cells[toRow][toCol].refresh();
        cells[toRow][toCol].animate(animation);
    }

    public final void animateFastDoubleJump(int fromRow, int fromCol, int secondFromRow, int secondFromCol,
                                            int toRow, int toCol, Piece piece1, Piece piece2)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        this.secondFromRow = secondFromRow;
        this.secondFromCol = secondFromCol;
        primaryPiece = piece1;
        secondaryPiece = piece2;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (fromCol - toCol) * cellWidth, 0.0F, (fromRow - toRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Half the usual time, 100 ms per row, so two rows take 200 ms instead of 400.
        animation.setDuration(Math.abs(toRow - fromRow) * 100);
        animation.setAnimationListener(new JumpEndListener(this));
        cells[toRow][toCol].refresh();
        cells[toRow][toCol].animate(animation);
    }

    /**
     * Forward form with both source cells stored.
     */
    public final void animateJump(int fromRow, int fromCol, int secondFromRow, int secondFromCol,
                                  int toRow, int toCol, Piece piece)
    {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        this.secondFromRow = secondFromRow;
        this.secondFromCol = secondFromCol;
        primaryPiece = piece;
        TranslateAnimation animation = new TranslateAnimation(0.0F, (toCol - fromCol) * cellWidth, 0.0F, (toRow - fromRow) * cellHeight);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(Math.abs(toRow - fromRow) * 200);
        animation.setAnimationListener(new CaptureTurnEndListener(this));
        if(selectedPiece == cells[fromRow][fromCol].getPiece())
            deselectCell(fromRow, fromCol);
        cells[fromRow][fromCol].refresh();
        cells[fromRow][fromCol].animate(animation);
    }

    /**
     * True when row and column parity differ: (0,1) and (1,0) are dark, while (0,0) and (1,1) are
     * not, the same rule as PieceView.setup.
     */
    public static boolean isDarkSquare(int row, int col) {
        if(row % 2 == 0) {
            if(col % 2 == 1)
                return true;
            return false;
        }
        if(col % 2 == 0)
            return true;
        return false;
    }
}
