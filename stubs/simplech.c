/*
 * simplech.c - a small replacement, written for this project, of the outside
 * native library "simplech" that NegamaxAI loads with
 * System.loadLibrary("simplech").  It does a plain negamax search with
 * alpha-beta pruning over material, nothing more.
 *
 * Board layout (as filled in by NegamaxAI.loadGrid): indexes 5..40 hold the
 * 32 dark squares, four to a row, with 9, 18, 27 and 36 as padding between
 * rows.  5..8 is board row 7 and 37..40 is row 0.  The diagonal neighbours
 * of square i are i-4, i-5 (toward row 7) and i+4, i+5 (toward row 0).
 *
 * Piece codes: 5 computer man, 9 computer king, 6 human man, 10 human king.
 * Bit 1 marks the computer, bit 2 the human, bit 4 a man and bit 8 a king.
 *
 * Result written back into the array:
 *   [0] 0 = no move, 2 = plain move, 2 + k = move capturing k pieces
 *   [1] start square
 *   [2] end square + (piece code after the move << 16)
 *   [3] .. [2 + k] captured squares, in the order they were jumped
 */
#include <jni.h>
#include <string.h>

#define NSQ       46      /* size of the board array */
#define EMPTY     0
#define WALL      16      /* off-board marker: matches neither side's bit */
#define COMPUTER  1
#define HUMAN     2
#define KING      8
#define MAXMOVES  128
#define MAXCAPS   12
#define MAN_VALUE  100
#define KING_VALUE 160
#define WIN_SCORE  100000

typedef struct {
    int from, to;         /* start and end squares */
    int piece;            /* piece code after the move (crowned if it was) */
    int ncaps;            /* number of captured pieces */
    int caps[MAXCAPS];    /* captured squares, in jump order */
} Move;

typedef struct {
    int n;
    Move m[MAXMOVES];
} MoveList;

static const int all_dirs[4] = { -5, -4, 4, 5 };

/* Piece code after arriving on `sq`: a man on its far row becomes a king. */
static int crown(int piece, int sq)
{
    int far = (piece & COMPUTER) ? (sq >= 5 && sq <= 8) : (sq >= 37 && sq <= 40);

    return (far && !(piece & KING)) ? piece + 4 : piece;   /* 5->9, 6->10 */
}

/* Directions a piece may move in: men forward only, kings all four. */
static int piece_dirs(int piece, const int **dirs)
{
    if (piece & KING) {
        *dirs = all_dirs;
        return 4;
    }
    *dirs = (piece & COMPUTER) ? all_dirs : all_dirs + 2;
    return 2;
}

static void add_move(MoveList *list, int from, int to, int piece,
                     const int *caps, int ncaps)
{
    Move *m;

    if (list->n >= MAXMOVES)
        return;
    m = &list->m[list->n++];
    m->from = from;
    m->to = to;
    m->piece = piece;
    m->ncaps = ncaps;
    if (ncaps > 0)
        memcpy(m->caps, caps, ncaps * sizeof(int));
}

/*
 * Extend a capture chain of `piece` (already lifted off the board) standing
 * on `sq`.  Jumped pieces are removed as we go and put back afterwards.
 * Only chains that cannot be extended are added to the list.
 */
static void jump_chain(int *b, int from, int sq, int piece,
                       int *caps, int ncaps, MoveList *list)
{
    const int *dirs;
    int nd = piece_dirs(piece, &dirs);
    int enemy = (piece & COMPUTER) ? HUMAN : COMPUTER;
    int found = 0;
    int i;

    for (i = 0; i < nd && ncaps < MAXCAPS; i++) {
        int over = sq + dirs[i];
        int land = over + dirs[i];
        int taken = b[over];

        if (!(taken & enemy) || b[land] != EMPTY)
            continue;
        found = 1;
        b[over] = EMPTY;
        caps[ncaps] = over;
        if (crown(piece, land) != piece)   /* crowned: the move ends here */
            add_move(list, from, land, crown(piece, land), caps, ncaps + 1);
        else
            jump_chain(b, from, land, piece, caps, ncaps + 1, list);
        b[over] = taken;
    }
    if (!found && ncaps > 0)
        add_move(list, from, sq, piece, caps, ncaps);
}

/* All legal moves for `side`; captures only, if there are any. */
static void gen_moves(int *b, int side, MoveList *list)
{
    int caps[MAXCAPS];
    int sq, i;

    list->n = 0;
    for (sq = 5; sq <= 40; sq++) {
        int piece = b[sq];

        if (!(piece & side))
            continue;
        b[sq] = EMPTY;            /* lift the piece while it jumps */
        jump_chain(b, sq, sq, piece, caps, 0, list);
        b[sq] = piece;
    }
    if (list->n > 0)
        return;

    for (sq = 5; sq <= 40; sq++) {
        int piece = b[sq];
        const int *dirs;
        int nd;

        if (!(piece & side))
            continue;
        nd = piece_dirs(piece, &dirs);
        for (i = 0; i < nd; i++)
            if (b[sq + dirs[i]] == EMPTY)
                add_move(list, sq, sq + dirs[i], crown(piece, sq + dirs[i]),
                         NULL, 0);
    }
}

static void make_move(int *b, const Move *m)
{
    int i;

    b[m->from] = EMPTY;
    for (i = 0; i < m->ncaps; i++)
        b[m->caps[i]] = EMPTY;
    b[m->to] = m->piece;
}

/* Material balance from the point of view of `side`. */
static int evaluate(const int *b, int side)
{
    int score = 0;
    int sq;

    for (sq = 5; sq <= 40; sq++) {
        int piece = b[sq];
        int value;

        if (!(piece & (COMPUTER | HUMAN)))
            continue;
        value = (piece & KING) ? KING_VALUE : MAN_VALUE;
        score += (piece & side) ? value : -value;
    }
    return score;
}

static int negamax(int *b, int side, int depth, int ply,
                   int alpha, int beta)
{
    MoveList list;
    int child[NSQ];
    int i;

    gen_moves(b, side, &list);
    if (list.n == 0)
        return -(WIN_SCORE - ply);       /* no move: lost, sooner is worse */
    if (depth <= 0)
        return evaluate(b, side);

    for (i = 0; i < list.n; i++) {
        int score;

        memcpy(child, b, sizeof(child));
        make_move(child, &list.m[i]);
        score = -negamax(child, side ^ 3, depth - 1, ply + 1, -beta, -alpha);
        if (score > alpha)
            alpha = score;
        if (alpha >= beta)
            break;
    }
    return alpha;
}

JNIEXPORT jintArray JNICALL
Java_com_mimetec_checkers_player_NegamaxAI_getMotion(JNIEnv *env, jobject self,
                                                     jintArray board, jint depth)
{
    jint in[NSQ];
    jint out[3 + MAXCAPS];
    int b[NSQ];
    int child[NSQ];
    MoveList list;
    int size, len, i, best = -1, alpha = -2 * WIN_SCORE;

    (void)self;
    size = (*env)->GetArrayLength(env, board);
    memset(in, 0, sizeof(in));
    (*env)->GetIntArrayRegion(env, board, 0, size < NSQ ? size : NSQ, in);

    /* private copy: only the 32 real squares are trusted, the rest are walls */
    for (i = 0; i < NSQ; i++) {
        b[i] = WALL;
        if (i >= 5 && i <= 40 && i % 9 != 0)
            b[i] = (in[i] == 5 || in[i] == 6 || in[i] == 9 || in[i] == 10)
                   ? in[i] : EMPTY;
    }
    if (depth < 1)
        depth = 1;

    gen_moves(b, COMPUTER, &list);
    for (i = 0; i < list.n; i++) {
        int score;

        memcpy(child, b, sizeof(child));
        make_move(child, &list.m[i]);
        score = -negamax(child, HUMAN, depth - 1, 1, -2 * WIN_SCORE, -alpha);
        if (score > alpha) {
            alpha = score;
            best = i;
        }
    }

    memset(out, 0, sizeof(out));
    len = 1;                              /* out[0] = 0: no legal move */
    if (best >= 0) {
        const Move *m = &list.m[best];

        out[0] = 2 + m->ncaps;
        out[1] = m->from;
        out[2] = m->to + (m->piece << 16);
        for (i = 0; i < m->ncaps; i++)
            out[3 + i] = m->caps[i];
        len = 3 + m->ncaps;
    }
    (*env)->SetIntArrayRegion(env, board, 0, len < size ? len : size, out);
    return board;
}
