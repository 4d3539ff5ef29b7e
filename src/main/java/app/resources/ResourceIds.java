package app.resources;

/**
 * Holds nothing but nested classes of int constants, and is final, so it can't be subclassed. Each
 * constant with an initializer is a compile-time constant, so javac copies its value into every
 * class that reads it. Changing a number here reaches those readers only after they are recompiled
 * as well.
 */
public final class ResourceIds {
    /**
     * Groups five constants with consecutive values. Each is written as its own literal rather
     * than computed from its neighbour, so moving one value does not shift the others.
     */
    public static final class ColorIds {
        /**
         * The run starts here, with each following constant one greater than the one above it. So
         * e is a plus 4: 2131951625 against 2131951621.
         */
        public static final int a = 2131951621;
        public static final int b = 2131951622;
        public static final int c = 2131951623;
        public static final int d = 2131951624;
        public static final int e = 2131951625;
    }

    /**
     * Collects small int values, from 0 up to 124, declared in name order rather than value order.
     * Many different names share one value: A8, B0, B6, Ba, F and H, among others, are all 0. A
     * value such as 0 therefore cannot tell which constant it came from. Compare against names,
     * not numbers, and expect collisions in any lookup from value back to name.
     */
    public static final class AttrIndices {
        /**
         * The bare uppercase names A to D hold 25 to 28, one step per letter. The bare names from
         * F onward restart low, so the single-letter constants do not form one sequence.
         */
        public static final int A = 25;
        /**
         * The digit-1 uppercase run climbs one per letter from A1 = 3 to Z1 = 28, so a letter's
         * value is 3 plus its distance from A. For example, M1 is twelve letters on and holds 15.
         */
        public static final int A1 = 3;
        /**
         * The digit-2 uppercase run goes from A2 = 55 to Z2 = 80, one per letter. Each digit-3
         * constant given a value sits exactly 52 above its digit-2 partner: A3 is 107 against 55,
         * Q3 is 123 against 71, and lowercase a3 is 81 against a2 at 29.
         */
        public static final int A2 = 55;
        /**
         * A3 opens the digit-3 uppercase run, which rises by one through R3 = 124, the largest
         * value in this class.
         */
        public static final int A3 = 107;
        public static final int A4;
        public static final int A5;
        /**
         * A8 to I8 count 0 to 8, one per letter. The run then restarts: K8 to N8 hold 0 to 3, P8
         * and Q8 hold 0 and 1, and X8 to Z8 hold 0 to 2.
         */
        public static final int A8 = 0;
        public static final int Ab;
        /**
         * Ac to Ec climb from 12 to 16, while lowercase ac to ic form a separate run from 3 to 11.
         * Rc, Sc and Xc fall outside both, at 0, 1 and 1.
         */
        public static final int Ac = 12;
        public static final int Ad;
        public static final int Ae;
        public static final int Af;
        /**
         * The uppercase g-suffixed constants rise by one per letter from Ag = 5 through Yg = 29.
         * Pg, the sixteenth letter, is therefore 5 plus 15, which is 20.
         */
        public static final int Ag = 5;
        public static final int B = 26;
        /**
         * The digit-0 values come in short runs that each restart at 0. B0 to E0, J0 to M0 and O0
         * to R0 each give 0 to 3, and T0 onward climbs to Z0 = 6.
         */
        public static final int B0 = 0;
        public static final int B1 = 4;
        public static final int B2 = 56;
        public static final int B3 = 108;
        public static final int B4;
        public static final int B5;
        /**
         * B6 to E6 hold 0 to 3. The digit-6 values restart at G6 = 0, again at J6 (0 up to P6 = 6)
         * and again at R6 (0 up to Y6 = 7).
         */
        public static final int B6 = 0;
        public static final int B7;
        public static final int B8 = 1;
        public static final int B9;
        /**
         * Ba to Ga count 0 to 5. A second run starts over at Ia, and lowercase ab picks up where
         * that run ends.
         */
        public static final int Ba = 0;
        public static final int Bb;
        public static final int Bc = 13;
        public static final int Bd;
        public static final int Be;
        public static final int Bf;
        public static final int Bg = 6;
        public static final int C = 27;
        public static final int C0 = 1;
        public static final int C1 = 5;
        public static final int C2 = 57;
        public static final int C3 = 109;
        public static final int C4;
        public static final int C5;
        public static final int C6 = 1;
        public static final int C8 = 2;
        public static final int C9;
        public static final int Ca = 1;
        public static final int Cb;
        public static final int Cc = 14;
        public static final int Ce;
        public static final int Cf;
        public static final int Cg = 7;
        public static final int D = 28;
        public static final int D0 = 2;
        public static final int D1 = 6;
        public static final int D2 = 58;
        public static final int D3 = 110;
        public static final int D4;
        public static final int D5;
        public static final int D6 = 2;
        /**
         * D7 and E7 are 0 and 1, and H7 and I7 pick up at 4 and 5. K7 then restarts at 0 through
         * P7 = 5, R7 restarts at 0 through Z7 = 8, and lowercase a7 is back at 0.
         */
        public static final int D7 = 0;
        public static final int D8 = 3;
        public static final int D9;
        public static final int Da = 2;
        public static final int Db;
        public static final int Dc = 15;
        /**
         * The d-suffixed values form restarting runs: Dd to Hd are 0 to 4, Jd to Od are 0 to 5, Qd
         * is 0 alone, and Sd to Zd are 0 to 7.
         */
        public static final int Dd = 0;
        public static final int De;
        public static final int Df;
        public static final int Dg = 8;
        public static final int E0 = 3;
        public static final int E1 = 7;
        public static final int E2 = 59;
        public static final int E3 = 111;
        public static final int E4;
        public static final int E5;
        public static final int E6 = 3;
        public static final int E7 = 1;
        public static final int E8 = 4;
        public static final int Ea = 3;
        public static final int Eb;
        public static final int Ec = 16;
        public static final int Ed = 1;
        public static final int Ee;
        public static final int Ef;
        public static final int Eg = 9;
        /**
         * F is 0, far below A to D at 25 to 28. H, K, R and U each also restart at 0, so K to P
         * read 0 to 5 and U to Z read 0 to 5.
         */
        public static final int F = 0;
        public static final int F1 = 8;
        public static final int F2 = 60;
        public static final int F3 = 112;
        public static final int F4;
        public static final int F5;
        public static final int F7;
        public static final int F8 = 5;
        public static final int F9 = 0;
        public static final int Fa = 4;
        public static final int Fb;
        public static final int Fd = 2;
        public static final int Fe;
        public static final int Ff;
        public static final int Fg = 10;
        public static final int G0;
        public static final int G1 = 9;
        public static final int G2 = 61;
        public static final int G3 = 113;
        public static final int G4;
        public static final int G5;
        public static final int G6 = 0;
        public static final int G7;
        public static final int G8 = 6;
        public static final int G9;
        public static final int Ga = 5;
        public static final int Gb;
        public static final int Gc;
        public static final int Gd = 3;
        public static final int Ge;
        public static final int Gf;
        public static final int Gg = 11;
        public static final int H = 0;
        public static final int H0;
        public static final int H1 = 10;
        public static final int H2 = 62;
        public static final int H3 = 114;
        public static final int H4;
        public static final int H5;
        public static final int H6 = 1;
        public static final int H7 = 4;
        public static final int H8 = 7;
        public static final int H9;
        public static final int Hb;
        public static final int Hc;
        public static final int Hd = 4;
        public static final int He;
        public static final int Hf;
        public static final int Hg = 12;
        public static final int I1 = 11;
        public static final int I2 = 63;
        public static final int I3 = 115;
        public static final int I4;
        public static final int I5;
        public static final int I7 = 5;
        public static final int I8 = 8;
        public static final int I9;
        /**
         * Ia restarts the a-suffixed count at 0 after Ga = 5, skipping H. From here each letter
         * adds one, so Za, seventeen letters later, is 17.
         */
        public static final int Ia = 0;
        public static final int Ib;
        public static final int Ic;
        public static final int Ie;
        public static final int If;
        public static final int Ig = 13;
        public static final int J0 = 0;
        public static final int J1 = 12;
        public static final int J2 = 64;
        public static final int J3 = 116;
        public static final int J4;
        public static final int J5;
        public static final int J6 = 0;
        public static final int J9;
        public static final int Ja = 1;
        public static final int Jb;
        public static final int Jc;
        public static final int Jd = 0;
        public static final int Je;
        public static final int Jf;
        public static final int Jg = 14;
        public static final int K = 0;
        public static final int K0 = 1;
        public static final int K1 = 13;
        public static final int K2 = 65;
        public static final int K3 = 117;
        public static final int K4;
        public static final int K5;
        public static final int K6 = 1;
        public static final int K7 = 0;
        public static final int K8 = 0;
        public static final int K9;
        public static final int Ka = 2;
        public static final int Kb;
        public static final int Kc;
        public static final int Kd = 1;
        public static final int Ke;
        public static final int Kf;
        public static final int Kg = 15;
        public static final int L = 1;
        public static final int L0 = 2;
        public static final int L1 = 14;
        public static final int L2 = 66;
        public static final int L3 = 118;
        public static final int L4;
        public static final int L5;
        public static final int L6 = 2;
        public static final int L7 = 1;
        public static final int L8 = 1;
        public static final int L9;
        public static final int La = 3;
        public static final int Lc;
        public static final int Ld = 2;
        public static final int Le;
        public static final int Lf;
        public static final int Lg = 16;
        public static final int M = 2;
        public static final int M0 = 3;
        public static final int M1 = 15;
        public static final int M2 = 67;
        public static final int M3 = 119;
        /**
         * M4 holds 12, apart from the small counts that the other digit-4 constants form. O4 is 0,
         * Q4 to S4 are 0 to 2, and U4 to Z4 are 4 to 9.
         */
        public static final int M4 = 12;
        public static final int M5;
        public static final int M6 = 3;
        public static final int M7 = 2;
        public static final int M8 = 2;
        public static final int M9;
        public static final int Ma = 4;
        /**
         * Mb to Ob are 0 to 2. The b-suffixed values then restart at Qb, Sb, Ub and Xb, each 0,
         * with Vb at 1 and Yb and Zb at 1 and 2.
         */
        public static final int Mb = 0;
        public static final int Mc;
        public static final int Md = 3;
        public static final int Mf;
        public static final int Mg = 17;
        public static final int N = 3;
        public static final int N1 = 16;
        public static final int N2 = 68;
        public static final int N3 = 120;
        public static final int N5;
        public static final int N6 = 4;
        public static final int N7 = 3;
        public static final int N8 = 3;
        public static final int N9;
        public static final int Na = 5;
        public static final int Nb = 1;
        public static final int Nc;
        public static final int Nd = 4;
        public static final int Ne;
        public static final int Nf;
        public static final int Ng = 18;
        public static final int O = 4;
        public static final int O0 = 0;
        public static final int O1 = 17;
        public static final int O2 = 69;
        public static final int O3 = 121;
        public static final int O4 = 0;
        public static final int O5;
        public static final int O6 = 5;
        public static final int O7 = 4;
        public static final int Oa = 6;
        public static final int Ob = 2;
        public static final int Oc;
        public static final int Od = 5;
        public static final int Oe;
        public static final int Of;
        public static final int Og = 19;
        public static final int P = 5;
        public static final int P0 = 1;
        public static final int P1 = 18;
        public static final int P2 = 70;
        public static final int P3 = 122;
        /**
         * P5 is 37, the only uppercase digit-5 constant given a value, far from the lowercase a5
         * to c5 run of 10 to 12.
         */
        public static final int P5 = 37;
        public static final int P6 = 6;
        public static final int P7 = 5;
        public static final int P8 = 0;
        public static final int P9;
        public static final int Pa = 7;
        public static final int Pc;
        public static final int Pe;
        public static final int Pf;
        public static final int Pg = 20;
        public static final int Q0 = 2;
        public static final int Q1 = 19;
        public static final int Q2 = 71;
        public static final int Q3 = 123;
        public static final int Q4 = 0;
        public static final int Q5;
        public static final int Q8 = 1;
        public static final int Q9;
        public static final int Qa = 8;
        public static final int Qb = 0;
        public static final int Qd = 0;
        public static final int Qe;
        public static final int Qf;
        public static final int Qg = 21;
        public static final int R = 0;
        public static final int R0 = 3;
        public static final int R1 = 20;
        public static final int R2 = 72;
        public static final int R3 = 124;
        public static final int R4 = 1;
        public static final int R5;
        public static final int R6 = 0;
        public static final int R7 = 0;
        public static final int R9;
        public static final int Ra = 9;
        public static final int Rc = 0;
        public static final int Re;
        public static final int Rf;
        public static final int Rg = 22;
        public static final int S = 1;
        public static final int S1 = 21;
        public static final int S2 = 73;
        public static final int S4 = 2;
        public static final int S5;
        public static final int S6 = 1;
        public static final int S7 = 1;
        public static final int S8;
        public static final int S9;
        public static final int Sa = 10;
        public static final int Sb = 0;
        public static final int Sc = 1;
        public static final int Sd = 0;
        public static final int Se;
        public static final int Sf;
        public static final int Sg = 23;
        public static final int T0 = 0;
        public static final int T1 = 22;
        public static final int T2 = 74;
        public static final int T3;
        public static final int T4;
        public static final int T6 = 2;
        public static final int T7 = 2;
        public static final int T8;
        public static final int T9;
        public static final int Ta = 11;
        public static final int Tc;
        public static final int Td = 1;
        public static final int Te;
        public static final int Tf;
        public static final int Tg = 24;
        public static final int U = 0;
        public static final int U0 = 1;
        public static final int U1 = 23;
        public static final int U2 = 75;
        public static final int U3;
        /**
         * U4 to Z4 run from 4 to 9, and lowercase a5 to c5 continue the same count at 10, 11 and
         * 12 even though their digit changes.
         */
        public static final int U4 = 4;
        public static final int U5;
        public static final int U6 = 3;
        public static final int U7 = 3;
        public static final int U8;
        public static final int U9;
        public static final int Ua = 12;
        public static final int Ub = 0;
        public static final int Uc;
        public static final int Ud = 2;
        public static final int Ue;
        public static final int Uf;
        public static final int Ug = 25;
        public static final int V = 1;
        public static final int V0 = 2;
        public static final int V1 = 24;
        public static final int V2 = 76;
        public static final int V3;
        public static final int V4 = 5;
        public static final int V5;
        public static final int V6 = 4;
        public static final int V7 = 4;
        public static final int V8;
        public static final int V9;
        public static final int Va = 13;
        public static final int Vb = 1;
        public static final int Vd = 3;
        public static final int Ve;
        public static final int Vf;
        public static final int Vg = 26;
        public static final int W = 2;
        public static final int W0 = 3;
        public static final int W1 = 25;
        public static final int W2 = 77;
        public static final int W3;
        public static final int W4 = 6;
        public static final int W5;
        public static final int W6 = 5;
        public static final int W7 = 5;
        public static final int W9;
        public static final int Wa = 14;
        public static final int Wc;
        public static final int Wd = 4;
        public static final int We;
        public static final int Wf;
        public static final int Wg = 27;
        public static final int X = 3;
        public static final int X0 = 4;
        public static final int X1 = 26;
        public static final int X2 = 78;
        public static final int X3;
        public static final int X4 = 7;
        public static final int X5;
        public static final int X6 = 6;
        public static final int X7 = 6;
        /**
         * X8 to Z8 are 0 to 2, yet lowercase a8 is 9, one past I8 = 8. Meanwhile g8 to m8 start
         * again at 0 and reach 6.
         */
        public static final int X8 = 0;
        public static final int X9;
        public static final int Xa = 15;
        public static final int Xb = 0;
        public static final int Xc = 1;
        public static final int Xd = 5;
        public static final int Xe;
        public static final int Xf;
        public static final int Xg = 28;
        public static final int Y = 4;
        public static final int Y0 = 5;
        public static final int Y1 = 27;
        public static final int Y2 = 79;
        public static final int Y3;
        public static final int Y4 = 8;
        public static final int Y5;
        public static final int Y6 = 7;
        public static final int Y7 = 7;
        public static final int Y8 = 1;
        public static final int Y9;
        public static final int Ya = 16;
        public static final int Yb = 1;
        public static final int Yc;
        public static final int Yd = 6;
        /**
         * Ye is 11, equal to lowercase de. It is the only uppercase e-suffixed constant given a
         * value, so no run of its own leads up to it.
         */
        public static final int Ye = 11;
        public static final int Yf;
        public static final int Yg = 29;
        public static final int Z = 5;
        /**
         * Z0 is 6 and lowercase a0 is also 6, then b0 is 7. The digit-0 count therefore repeats
         * one value where it crosses from upper to lower case.
         */
        public static final int Z0 = 6;
        public static final int Z1 = 28;
        public static final int Z2 = 80;
        public static final int Z3;
        public static final int Z4 = 9;
        public static final int Z5;
        public static final int Z7 = 8;
        public static final int Z8 = 2;
        public static final int Za = 17;
        public static final int Zb = 2;
        public static final int Zc;
        public static final int Zd = 7;
        public static final int Ze;
        public static final int Zf;
        public static final int a0 = 6;
        /**
         * Lowercase a2 to m2 hold 29 to 41, one per letter. Lowercase a3 to m3 hold 81 to 93,
         * keeping the same gap of 52 seen in the uppercase pairs.
         */
        public static final int a2 = 29;
        public static final int a3 = 81;
        public static final int a5 = 10;
        public static final int a6;
        public static final int a7 = 0;
        public static final int a8 = 9;
        public static final int a9 = 3;
        public static final int aa;
        /**
         * ab is 18, one past Za = 17, and the count runs on through eb = 22 even though the suffix
         * changes from a to b.
         */
        public static final int ab = 18;
        public static final int ac = 3;
        public static final int ad;
        /**
         * ae to fe count 8 to 13. af is also 13 and cf is 15, so the f-suffixed values overlap the
         * e-suffixed run.
         */
        public static final int ae = 8;
        public static final int af = 13;
        public static final int ag;
        public static final int ah;
        /**
         * Bare lowercase b to n hold 0 to 12. Each digit-1 lowercase name from b1 to n1 holds the
         * same number as its bare letter, so b and b1 are both 0, and n and n1 are both 12.
         */
        public static final int b = 0;
        public static final int b0 = 7;
        public static final int b1 = 0;
        public static final int b2 = 30;
        public static final int b3 = 82;
        public static final int b4;
        public static final int b5 = 11;
        public static final int b7;
        public static final int b9 = 4;
        public static final int ba;
        public static final int bb = 19;
        public static final int bc = 4;
        public static final int bd;
        public static final int be = 9;
        public static final int bf;
        public static final int bg;
        public static final int bh;
        public static final int c = 1;
        public static final int c1 = 1;
        public static final int c2 = 31;
        public static final int c3 = 83;
        public static final int c4;
        public static final int c5 = 12;
        public static final int c6;
        public static final int c7;
        public static final int c8;
        public static final int ca;
        public static final int cb = 20;
        public static final int cc = 5;
        public static final int cd;
        public static final int ce = 10;
        public static final int cf = 15;
        public static final int cg;
        public static final int ch;
        public static final int d = 2;
        public static final int d0 = 0;
        public static final int d1 = 2;
        public static final int d2 = 32;
        public static final int d3 = 84;
        public static final int d4;
        public static final int d6;
        public static final int d7;
        public static final int d8;
        public static final int d9;
        public static final int da;
        public static final int db = 21;
        public static final int dc = 6;
        public static final int dd;
        public static final int de = 11;
        public static final int dg;
        public static final int dh;
        public static final int e = 3;
        public static final int e0 = 1;
        public static final int e1 = 3;
        public static final int e2 = 33;
        public static final int e3 = 85;
        public static final int e4;
        public static final int e5;
        public static final int e6;
        public static final int e7;
        public static final int e8;
        public static final int ea;
        public static final int eb = 22;
        public static final int ec = 7;
        public static final int ed;
        public static final int ee = 12;
        public static final int ef;
        public static final int eg;
        public static final int eh;
        public static final int f = 4;
        public static final int f0 = 2;
        public static final int f1 = 4;
        public static final int f2 = 34;
        public static final int f3 = 86;
        public static final int f4;
        public static final int f5;
        public static final int f6;
        public static final int f9;
        public static final int fa = 5;
        public static final int fc = 8;
        public static final int fd;
        public static final int fe = 13;
        public static final int fg;
        public static final int fh;
        public static final int g = 5;
        public static final int g0 = 3;
        public static final int g1 = 5;
        public static final int g2 = 35;
        public static final int g3 = 87;
        public static final int g4;
        public static final int g5;
        public static final int g6;
        public static final int g7;
        public static final int g8 = 0;
        public static final int g9;
        public static final int ga = 6;
        /**
         * gb to mb count 0 to 6, separate from ab to eb at 18 to 22. The lowercase b-suffixed
         * names therefore split into two ranges.
         */
        public static final int gb = 0;
        public static final int gc = 9;
        public static final int gd;
        public static final int gf;
        /**
         * gg and hg are 52 and 53, well above the uppercase g-suffixed run, which ends at Yg = 29.
         */
        public static final int gg = 52;
        public static final int gh;
        public static final int h = 6;
        public static final int h0 = 4;
        public static final int h1 = 6;
        public static final int h2 = 36;
        public static final int h3 = 88;
        public static final int h4;
        public static final int h5;
        public static final int h6;
        public static final int h7;
        public static final int h8 = 1;
        public static final int h9;
        public static final int ha = 7;
        public static final int hb = 1;
        public static final int hc = 10;
        public static final int hd;
        public static final int he;
        public static final int hf;
        public static final int hg = 53;
        public static final int i = 7;
        public static final int i0 = 5;
        public static final int i1 = 7;
        public static final int i2 = 37;
        public static final int i3 = 89;
        public static final int i4;
        public static final int i5;
        public static final int i6;
        public static final int i8 = 2;
        public static final int i9;
        public static final int ia;
        public static final int ib = 2;
        public static final int ic = 11;
        public static final int id;
        public static final int if_;
        public static final int ig;
        /**
         * ih to mh count 0 to 4, one per letter. They are the only h-suffixed constants given
         * values.
         */
        public static final int ih = 0;
        public static final int j = 8;
        public static final int j1 = 8;
        public static final int j2 = 38;
        public static final int j3 = 90;
        public static final int j4;
        public static final int j5;
        public static final int j6;
        public static final int j7;
        public static final int j8 = 3;
        public static final int j9;
        public static final int ja;
        public static final int jb = 3;
        public static final int jd;
        public static final int je;
        public static final int jf;
        public static final int jg;
        public static final int jh = 1;
        public static final int k = 9;
        public static final int k0 = 0;
        public static final int k1 = 9;
        public static final int k2 = 39;
        public static final int k3 = 91;
        public static final int k4;
        public static final int k5;
        public static final int k6;
        public static final int k7;
        public static final int k8 = 4;
        public static final int k9;
        public static final int kb = 4;
        public static final int kc;
        public static final int kd;
        public static final int ke;
        public static final int kf;
        public static final int kg;
        public static final int kh = 2;
        public static final int l = 10;
        public static final int l0 = 1;
        public static final int l1 = 10;
        public static final int l2 = 40;
        public static final int l3 = 92;
        public static final int l4;
        public static final int l5;
        public static final int l6;
        public static final int l7;
        public static final int l8 = 5;
        public static final int l9;
        public static final int la;
        public static final int lb = 5;
        public static final int ld;
        public static final int le;
        public static final int lf;
        public static final int lg;
        public static final int lh = 3;
        public static final int m = 11;
        public static final int m1 = 11;
        public static final int m2 = 41;
        /**
         * m3 is 93, which is m2 at 41 plus 52. This matches the gap of 52 for every digit-2 and
         * digit-3 pair that both have values.
         */
        public static final int m3 = 93;
        public static final int m5;
        public static final int m6;
        public static final int m7;
        public static final int m8 = 6;
        public static final int m9;
        public static final int ma;
        public static final int mb = 6;
        public static final int mc;
        public static final int md;
        public static final int mf;
        public static final int mg;
        public static final int mh = 4;
        public static final int n = 12;
        public static final int n0 = 0;
        /**
         * n1 closes the class at 12, equal to bare n. The lowercase digit-1 run it ends begins at
         * b1 = 0.
         */
        public static final int n1 = 12;
    }
}
