/*
 * One board cell: it stores row, column, cell size and an optional Piece, and draws the piece as
 * an ImageView inside the board layout. refresh discards the old image view and inflates a new one
 * each time, choosing the bitmap from the piece's kind code 1 to 8. An odd kind is plain and the
 * even kind after it is its highlighted form; 1 to 4 and 5 to 8 each hold a plain pair and a
 * crowned pair. highlight, unhighlight, crown and uncrown only change the kind and redraw, and
 * setup must run before any drawing.
 */
package com.mimetec.checkers.board;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mimetec.checkers.R;

public final class PieceView {
    private int redManRes = 0;
    private int blackManRes = 0;
    private int redKingRes = 0;
    private int blackKingRes = 0;
    private int redManHighlightRes = 0;
    private int blackManHighlightRes = 0;
    private int redKingHighlightRes = 0;
    private int blackKingHighlightRes = 0;
    private int column;
    private int row;
    private Bitmap[] bitmaps;
    private LayoutInflater inflater;
    private RelativeLayout boardLayout = null;
    private RelativeLayout.LayoutParams layoutParams;
    private Piece piece = null;
    private ImageView pieceView = null;
    /**
     * -1 until setup; refresh uses this and cellWidth for the image size and margins.
     */
    private int cellHeight = -1;
    private int cellWidth = -1;
    /**
     * Set by setup when row and column parity differ.
     */
    private boolean dark = false;

    public PieceView(Bitmap[] bitmapArray) {
        this.column = -1;
        this.row = -1;
        this.bitmaps = bitmapArray;
        this.redManRes = 2130837511;
        this.blackManRes = 2130837507;
        this.redKingRes = 2130837512;
        this.blackKingRes = 2130837508;
        this.redManHighlightRes = 2130837513;
        this.blackManHighlightRes = 2130837509;
        this.redKingHighlightRes = 2130837514;
        this.blackKingHighlightRes = 2130837510;
    }

    public final Piece getPiece() {
        return this.piece;
    }

    /**
     * Must be called before refresh, placePiece or any kind change, because they use the layout,
     * inflater and sizes stored here. A cell is dark when row and column parity differ: (0,1) and
     * (1,0) are dark, while (0,0) and (1,1) are not.
     */
    public final void setup(int row, int column, int cellWidth, int cellHeight, RelativeLayout relativeLayout, LayoutInflater layoutInflater) {
        this.row = row;
        this.column = column;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.dark = this.row % 2 == this.column % 2 ? false : true;
        this.boardLayout = relativeLayout;
        this.inflater = layoutInflater;
    }

    /**
     * Attaches the animation to the current image view, which Board replaces by calling refresh
     * just before; a cell whose piece was never drawn has no view here.
     */
    public final void animate(TranslateAnimation translateAnimation) {
        this.pieceView.setAnimation(translateAnimation);
    }

    /**
     * Only stores the reference, with no activation, no placeAt and no redraw, so Board.setupBoard
     * calls refresh itself afterwards.
     */
    public final void setPiece(Piece piece) {
        this.piece = piece;
    }

    /**
     * Activates the piece, draws it, and then records this cell's position in the piece.
     */
    public final void placePiece(Piece piece) {
        piece.activate();
        this.piece = piece;
        this.refresh();
        this.piece.placeAt(this.row, this.column);
    }

    public final boolean isDark() {
        return this.dark;
    }

    public final boolean isEmpty() {
        if (this.piece == null) return true;
        return false;
    }

    /**
     * Redraws by removing the previous image view and inflating a fresh chip_view; for an empty
     * cell it stops after the removal.
     */
    public final void refresh() {
        if (this.isEmpty()) {
            this.boardLayout.removeView(this.pieceView);
            return;
        }
        this.boardLayout.removeView(this.pieceView);
        this.pieceView = (ImageView)this.inflater.inflate(R.layout.chip_view, null);
        // Kinds 1 to 4 use bitmaps 1, 3, 5 and 7, and kinds 5 to 8 use 0, 2, 4 and 6; for example
        // kind 6 shows bitmaps[2]. Any other kind is added with no bitmap set.
        switch (this.piece.getKind()) {
            default: {
                break;
            }
            case 1: {
                this.pieceView.setImageBitmap(this.bitmaps[1]);
                break;
            }
            case 2: {
                this.pieceView.setImageBitmap(this.bitmaps[3]);
                break;
            }
            case 3: {
                this.pieceView.setImageBitmap(this.bitmaps[5]);
                break;
            }
            case 4: {
                this.pieceView.setImageBitmap(this.bitmaps[7]);
                break;
            }
            case 5: {
                this.pieceView.setImageBitmap(this.bitmaps[0]);
                break;
            }
            case 6: {
                this.pieceView.setImageBitmap(this.bitmaps[2]);
                break;
            }
            case 7: {
                this.pieceView.setImageBitmap(this.bitmaps[4]);
                break;
            }
            case 8: {
                this.pieceView.setImageBitmap(this.bitmaps[6]);
            }
        }
        this.layoutParams = new RelativeLayout.LayoutParams(this.cellWidth, this.cellHeight);
        // Position comes from the left and top margins: with 40-pixel cells, row 2 column 3 sits
        // at left 120, top 80.
        this.layoutParams.setMargins(this.column * this.cellWidth, this.row * this.cellHeight, 0, 0);
        this.pieceView.setLayoutParams(this.layoutParams);
        this.boardLayout.addView(this.pieceView);
    }

    /**
     * Turns kind 1, 3, 5 or 7 into the next even kind, and leaves even kinds unchanged.
     * unhighlight reverses this.
     */
    public final void highlight() {
        switch (this.piece.getKind()) {
            default: {
                break;
            }
            case 1: {
                this.piece.setKind(2);
                break;
            }
            case 3: {
                this.piece.setKind(4);
                break;
            }
            case 5: {
                this.piece.setKind(6);
                break;
            }
            case 7: {
                this.piece.setKind(8);
            }
        }
        this.refresh();
    }

    /**
     * Reverse of highlight: 2, 4, 6 and 8 drop to 1, 3, 5 and 7, and odd kinds stay; the cell is
     * redrawn either way. The cell must hold a piece.
     */
    public final void unhighlight() {
        switch (this.piece.getKind()) {
            default: {
                break;
            }
            case 2: {
                this.piece.setKind(1);
                break;
            }
            case 4: {
                this.piece.setKind(3);
                break;
            }
            case 6: {
                this.piece.setKind(5);
                break;
            }
            case 8: {
                this.piece.setKind(7);
            }
        }
        this.refresh();
    }

    /**
     * Clears the reference and redraws, which only removes the image; the Piece object itself is
     * left unchanged.
     */
    public final void removePiece() {
        this.piece = null;
        this.refresh();
    }

    /**
     * Promotes by kind: 1 or 2 becomes 3 and 5 or 6 becomes 7, so a highlighted piece ends
     * unhighlighted. Kinds already at 3, 4, 7 or 8 keep their kind but are redrawn.
     */
    public final void crown() {
        System.out.println(this.piece);
        switch (this.piece.getKind()) {
            default: {
                break;
            }
            case 2: 
            case 1: {
                this.piece.setKind(3);
                break;
            }
            case 6: 
            case 5: {
                this.piece.setKind(7);
            }
        }
        this.refresh();
    }

    /**
     * Reverses crown: kinds 3 and 4 go back to 1, and kinds 7 and 8 go back to 5.
     */
    public final void uncrown() {
        switch (this.piece.getKind()) {
            default: {
                break;
            }
            case 4: 
            case 3: {
                this.piece.setKind(1);
                break;
            }
            case 8: 
            case 7: {
                this.piece.setKind(5);
            }
        }
        this.refresh();
    }
}
