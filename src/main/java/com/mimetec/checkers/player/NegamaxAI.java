/*
 * Plays the computer side by handing the board to a native search engine and replaying the move it
 * returns as board steps. loadGrid copies piece kinds from the Board into grid and then into slots
 * 5 to 40 of moveBuffer, translating kind codes on the way. getMotion is then called with that
 * buffer and the search depth. makeMove decodes the answer with toRow, toCol and toKindCode into a
 * slide, a single jump, or the first jump of a chain. For a chain it keeps a copy in pendingMove,
 * and each continueMove call plays one more jump starting from jumpRow and jumpCol.
 */
package com.mimetec.checkers.player;

import com.mimetec.checkers.board.Piece;
import com.mimetec.checkers.board.Board;
import com.mimetec.checkers.board.Player;
import com.mimetec.checkers.board.Move;
import com.mimetec.checkers.board.Step;
import com.mimetec.checkers.board.MoveHistory;
import com.mimetec.checkers.board.Turn;
import com.mimetec.checkers.moves.BackSlideMove;
import com.mimetec.checkers.moves.ChainJumpMove;
import com.mimetec.checkers.moves.DiagonalJumpMove;
import com.mimetec.checkers.moves.DoubleJumpMove;
import com.mimetec.checkers.moves.SlideMove;

import java.util.ArrayList;

public class NegamaxAI extends Player
{
	private Step move;
	/**
	 * The square the chain piece landed on in the last step; continueMove looks the piece up
	 * there.
	 */
	private int jumpRow;
	private int jumpCol;
	/**
	 * Index in pendingMove of the next captured square. It starts at 4 because makeMove takes the
	 * first capture from index 3.
	 */
	private int jumpStep;
	/**
	 * A copy of the engine result for a chain. Element 0 is lowered by one per chain step until it
	 * reaches 3, and then continueMove plays the final jump to the square in element 2.
	 */
	private int[] pendingMove;
	private Board board;
	private Turn turn;
	private Piece piece;
	private ArrayList simpleMoves;
	private ArrayList jumpMoves;
	private int depth;
	private Move selected;
	private MoveHistory cache;

	/**
	 * Slots 5 to 40 carry the board to the engine, and makeMove reads the answer from index 0
	 * onward.
	 */
	private int[] moveBuffer;
	/**
	 * Indexed [x][y], with x the board column and y the board row flipped, so y 0 is board row 7.
	 */
	private int[][] grid;

	/**
	 * Inverse of the slot layout in loadGrid: each run of four codes is one board row. For
	 * example, codes 5 to 8 are row 7 and 37 to 40 are row 0. The gap codes 9, 18, 27 and 36, and
	 * anything outside 5 to 40, give -1.
	 */
	private static int toRow(int code)
	{
		int row;

		switch (code) {
			case 14:
			case 15:
			case 16:
			case 17:
				row = 5;
				break;
			case 19:
			case 20:
			case 21:
			case 22:
				row = 4;
				break;
			case 10:
			case 11:
			case 12:
			case 13:
				row = 6;
				break;
			case 23:
			case 24:
			case 25:
			case 26:
				row = 3;
				break;
			case 28:
			case 29:
			case 30:
			case 31:
				row = 2;
				break;
			case 5:
			case 6:
			case 7:
			case 8:
				row = 7;
				break;
			case 32:
			case 33:
			case 34:
			case 35:
				row = 1;
				break;
			case 37:
			case 38:
			case 39:
			case 40:
				row = 0;
				break;
			default:
				row = -1;
		}
		return row;
	}

	/**
	 * Code 5 gives column 0 and code 40 gives column 7. Together with toRow, this matches
	 * moveBuffer[5] = grid[0][0] and moveBuffer[40] = grid[7][7]. Unknown codes give -1.
	 */
	private static int toCol(int code)
	{
		int col;

		switch (code) {
			case 14:
			case 23:
			case 32:
			case 5:
				col = 0;
				break;
			case 10:
			case 19:
			case 28:
			case 37:
				col = 1;
				break;
			case 15:
			case 24:
			case 33:
			case 6:
				col = 2;
				break;
			case 11:
			case 20:
			case 29:
			case 38:
				col = 3;
				break;
			case 16:
			case 25:
			case 34:
			case 7:
				col = 4;
				break;
			case 12:
			case 21:
			case 30:
			case 39:
				col = 5;
				break;
			case 17:
			case 26:
			case 35:
			case 8:
				col = 6;
				break;
			case 13:
			case 22:
			case 31:
			case 40:
				col = 7;
				break;
			default:
				col = -1;
		}
		return col;
	}

	/**
	 * Reverses loadGrid's kind translation for the codes it produces: 5 to 1, 6 to 5, 9 to 3 and
	 * 10 to 7. Any other code gives 0.
	 */
	private static int toKindCode(int code) {
		int kind;

		switch (code) {
			case 5:
				kind = 1;
				break;
			case 6:
				kind = 5;
				break;
			case 9:
				kind = 3;
				break;
			case 10:
				kind = 7;
				break;
			default:
				kind = 0;
		}

		return kind;
	}

	private void loadGrid()
	{
		for (int x = 0; x < 8; x++)
		{
			for (int y = 0; y < 8; y++)
			{
				// Only squares with an even x + y are copied; the rest keep the zero they were
				// allocated with.
				if ((x + y) % 2 == 0)
				{
					grid[x][y] = board.getKindAt(7 - y, x);
					// translate the board's piece codes into the engine's codes
					switch (grid[x][y])
					{
						case 5:
						case 6:
							grid[x][y] = 6;
							break;
						case 1:
						case 2:
							grid[x][y] = 5;
							break;
						case 7:
						case 8:
							grid[x][y] = 10;
							break;
						case 3:
						case 4:
							grid[x][y] = 9;
							break;
					}
				}
			}
		}

		// Each group of four slots is one board row, from row 7 at slots 5 to 8 down to row 0 at
		// slots 37 to 40. toRow and toCol depend on this layout, so all three must change
		// together.
		moveBuffer[5] = grid[0][0];
		moveBuffer[6] = grid[2][0];
		moveBuffer[7] = grid[4][0];
		moveBuffer[8] = grid[6][0];
		moveBuffer[10] = grid[1][1];
		moveBuffer[11] = grid[3][1];
		moveBuffer[12] = grid[5][1];
		moveBuffer[13] = grid[7][1];
		moveBuffer[14] = grid[0][2];
		moveBuffer[15] = grid[2][2];
		moveBuffer[16] = grid[4][2];
		moveBuffer[17] = grid[6][2];
		moveBuffer[19] = grid[1][3];
		moveBuffer[20] = grid[3][3];
		moveBuffer[21] = grid[5][3];
		moveBuffer[22] = grid[7][3];
		moveBuffer[23] = grid[0][4];
		moveBuffer[24] = grid[2][4];
		moveBuffer[25] = grid[4][4];
		moveBuffer[26] = grid[6][4];
		moveBuffer[28] = grid[1][5];
		moveBuffer[29] = grid[3][5];
		moveBuffer[30] = grid[5][5];
		moveBuffer[31] = grid[7][5];
		moveBuffer[32] = grid[0][6];
		moveBuffer[33] = grid[2][6];
		moveBuffer[34] = grid[4][6];
		moveBuffer[35] = grid[6][6];
		moveBuffer[37] = grid[1][7];
		moveBuffer[38] = grid[3][7];
		moveBuffer[39] = grid[5][7];
		moveBuffer[40] = grid[7][7];
	}

	@Override
	public final void undo(Turn turn)
	{
		// Pops and reverts the most recent step. Each Turn built here holds one step, because
		// makeMove and continueMove each start a new Turn.
		turn.removeLastStep().undo();
	}

	@Override
	public final boolean makeMove()
	{
		boolean ret = false;

		loadGrid();
		// the native engine writes its chosen move into moveBuffer
		getMotion(moveBuffer, depth);

		// A zero here means nothing is played; false is returned and turn keeps its earlier value.
		if (moveBuffer[0] != 0)
		{
			int col;
			int row;
			int kindCode;
			int pieceCol;
			int pieceRow;
			int pieceKindCode;
			int[] arr;

			ret = true;

			arr = moveBuffer;
			this.turn = new Turn(this);

			if (arr[0] == 2) {
				// The low eight bits of element 1 give the start square code, and those of element
				// 2 give the end square. Bits 16 to 23 of element 2 give the kind code reported
				// for the end.
				row = arr[1] % 256;

				pieceRow = toRow(row);
				pieceCol = toCol(row);

				row = arr[2] % 256;
				col = (arr[2] >> 16) % 256;

				int endRow = toRow(row);
				int endCol = toCol(row);
				kindCode = toKindCode(col);
				piece = board.getPieceAt(pieceRow, pieceCol);
				pieceKindCode = piece.getKind();
				board.setSelectedPiece(piece);

				// A SlideMove is played when the piece's current kind equals the reported end
				// kind; otherwise a BackSlideMove is played.
				if (pieceKindCode == kindCode) {
					move = new SlideMove(endRow, endCol, board, piece);
					move.execute();
					turn.addStep(move);
				} else {
					move = new BackSlideMove(endRow, endCol, board, piece);
					move.execute();
					turn.addStep(move);
				}
			}

			else if (arr[0] == 3) {
				row = arr[1] % 256;
				pieceRow = toRow(row);
				pieceCol = toCol(row);

				row = arr[2] % 256;
				col =	(arr[2] >> 16) % 256;

				int endRow = toRow(row);
				int endCol = toCol(row);
				int endKind = toKindCode(col);
				piece = board.getPieceAt(pieceRow, pieceCol);
				int pieceKind = piece.getKind();
				board.setSelectedPiece(piece);
				// The midpoint comes from integer halving: a jump from (5,2) to (3,4) takes the
				// piece at (4,3). That piece is looked up after the step executes and is then
				// deactivated.
				int midRow = (pieceRow + endRow) / 2;
				int midCol = (pieceCol + endCol) / 2;

				if (pieceKind == endKind) {
					move = new DiagonalJumpMove(endRow, endCol, board, piece);
					move.execute();
					turn.addStep(move);
					Piece captured = board.getPieceAt(midRow, midCol);
					captured.deactivate();
				} else {
					move = new DoubleJumpMove(endRow, endCol, board, piece);
					move.execute();
					turn.addStep(move);
					Piece captured = board.getPieceAt(midRow, midCol);
					captured.deactivate();
				}
			}


			else if (arr[0] > 3) {
				row = arr[1] % 256;
				pieceRow = toRow(row);
				pieceCol = toCol(row);

				// Element 3 holds the first captured square, and the landing square mirrors the
				// start across it. For example, start (5,2) and captured (4,3) give (3,4).
				row = arr[3] % 256;
				int capturedRow = toRow(row);
				int capturedCol = toCol(row);
				piece = board.getPieceAt(pieceRow, pieceCol);
				board.setSelectedPiece(piece);
				int nextRow = (capturedRow - pieceRow) * 2 + pieceRow;
				int nextCol = (capturedCol - pieceCol) * 2 + pieceCol;
				// The result is cloned, so later getMotion calls that write into moveBuffer leave
				// the chain being played untouched. The count in element 0 is then lowered for the
				// step just taken.
				arr = moveBuffer.clone();
				pendingMove = arr;
				pendingMove[0] += -1;
				jumpStep = 4;
				jumpRow = nextRow;
				jumpCol = nextCol;
				move = new ChainJumpMove(nextRow, nextCol, board, piece);
				move.execute();
				turn.addStep(move);
				Piece captured = board.getPieceAt(capturedRow, capturedCol);
				captured.deactivate();
			}
		}

		return ret;
	}

	@Override
	public final void continueMove()
	{
		turn = new Turn(this);

		// Needs pendingMove, which only the chain branch of makeMove sets.
		if (pendingMove[0] == 3) {
			int code;
			int fromRow = jumpRow;
			int fromCol = jumpCol;
			code = pendingMove[2] % 256;
			int engineKind = (pendingMove[2] >> 16) % 256;
			int endRow = toRow(code);
			int endCol = toCol(code);
			int endKind = toKindCode(engineKind);
			piece = board.getPieceAt(fromRow, fromCol);
			int pieceKind = piece.getKind();
			board.setSelectedPiece(piece);
			int midRow = (fromRow + endRow) / 2;
			int midCol = (fromCol + endCol) / 2;

			if (pieceKind == endKind) {
				move = new DiagonalJumpMove(endRow, endCol, board, piece);
				move.execute();
				turn.addStep(move);
				board.getPieceAt(midRow, midCol).deactivate();
			} else {
				move = new DoubleJumpMove(endRow, endCol, board, piece);
				move.execute();
				turn.addStep(move);
				board.getPieceAt(midRow, midCol).deactivate();
			}
		} else {
			int fromRow = jumpRow;
			int fromCol = jumpCol;
			// The next captured square is read at jumpStep, and the landing square mirrors the
			// current square across it. The count and index then advance. Trace: with element 0 at
			// 5, makeMove captures at element 3, the next call here captures at element 4, and the
			// call after that makes the final jump to element 2.
			int code = pendingMove[jumpStep] % 256;
			int capturedRow = toRow(code);
			int capturedCol = toCol(code);
			piece = board.getPieceAt(fromRow, fromCol);
			board.setSelectedPiece(piece);
			int nextRow = (capturedRow - fromRow) * 2 + fromRow;
			int nextCol = (capturedCol - fromCol) * 2 + fromCol;
			pendingMove[0] += -1;
			jumpStep += 1;
			jumpRow = nextRow;
			jumpCol = nextCol;
			move = new ChainJumpMove(nextRow, nextCol, board, piece);
			move.execute();
			turn.addStep(move);
			board.getPieceAt(capturedRow, capturedCol).deactivate();
		}
	}

	@Override
	public final Turn getMoveNotation()
	{
		// Returns the Turn from the latest makeMove or continueMove, or null before any move has
		// been played.
		return this.turn;
	}

	public native int[] getMotion(int[] param, int depth);

	static
	{
		// Runs once when the class initialises; if the library cannot be found, initialisation
		// fails with UnsatisfiedLinkError.
		System.loadLibrary("simplech");
	}

	public NegamaxAI(Board board, int depth)
	{
		this.board = board;
		this.turn = null;
		this.piece = null;
		this.simpleMoves = null;
		this.jumpMoves = null;
		this.depth = depth;
		this.selected = null;

		cache = new MoveHistory();
		moveBuffer = new int[46];
		grid = new int[8][8];

		// This needs board set and both arrays allocated just above, because loadGrid reads the
		// board and writes into grid and moveBuffer.
		loadGrid();
	}
}
