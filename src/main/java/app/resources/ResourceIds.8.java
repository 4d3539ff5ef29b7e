/*
 * Groups integer constants into three nested holder classes, Id, Dimen and Attr, which callers
 * read directly, as in ResourceIds.Id.a. There are no methods, no instances and no state apart
 * from these values. Each field with a literal initializer is a static final int, so it is a
 * compile-time constant. Java copies its number into every class that reads it, and the field can
 * be used as a switch case label. As written, the three holders use separate ranges: every Attr
 * literal lies below every Dimen value, and every Dimen value lies below every Id value.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed, and it has no members of its own besides the three
 * holders. Because the holders are static nested classes, reading a constant never needs a
 * ResourceIds instance.
 */
public final class ResourceIds {
    /**
     * Sorted by value, the Id fields fall into eight name groups in this order: single lowercase a
     * to z, single uppercase A to Z, lowercase with suffix 0, uppercase with 0, lowercase with 1,
     * uppercase with 1, lowercase with 2, and uppercase A2 to N2. For example, z = 2131099683 is
     * followed by A = 2131099684, and Z1 = 2131099843 is followed by a2 = 2131099844. Each group
     * ascends and the groups do not overlap, so no two Id fields share a value. A number found at
     * run time therefore maps back to exactly one name here.
     */
    public static final class Id {
        /**
         * Lowest value of the single uppercase group, which runs up to Z = 2131099734. Values are
         * skipped after C, O and P, so stepping by one from a letter does not reliably reach the
         * next letter.
         */
        public static final int A = 2131099684;

        /**
         * Starts the uppercase 0 group, which runs from 2131099761 to Z0 = 2131099791. Values are
         * skipped after F0 and J0, so G0 is 2131099768 and K0 is 2131099776.
         */
        public static final int A0 = 2131099761;

        /**
         * Starts the uppercase 1 group, which sits directly above z1 = 2131099817. A1 through Z1
         * are 2131099818 through 2131099843, exactly one apart with nothing skipped.
         */
        public static final int A1 = 2131099818;

        /**
         * Starts the uppercase 2 group at 2131099888, which ends at N2 = 2131099906. There is a
         * jump between D2 = 2131099891 and E2 = 2131099897, and no O2 through Z2 are declared.
         */
        public static final int A2 = 2131099888;

        public static final int B = 2131099685;

        public static final int B0 = 2131099762;

        public static final int B1 = 2131099819;

        public static final int B2 = 2131099889;

        public static final int C = 2131099686;

        public static final int C0 = 2131099763;

        public static final int C1 = 2131099820;

        public static final int C2 = 2131099890;

        /**
         * D follows C = 2131099686 with a gap of three, because 2131099687 and 2131099688 have no
         * name in Id. Code that derives D from C plus one would therefore land on an unnamed
         * value.
         */
        public static final int D = 2131099689;

        public static final int D0 = 2131099764;

        public static final int D1 = 2131099821;

        public static final int D2 = 2131099891;

        public static final int E = 2131099690;

        public static final int E0 = 2131099765;

        public static final int E1 = 2131099822;

        public static final int E2 = 2131099897;

        public static final int F = 2131099691;

        public static final int F0 = 2131099766;

        public static final int F1 = 2131099823;

        public static final int F2 = 2131099898;

        public static final int G = 2131099692;

        public static final int G0 = 2131099768;

        public static final int G1 = 2131099824;

        public static final int G2 = 2131099899;

        public static final int H = 2131099693;

        public static final int H0 = 2131099769;

        public static final int H1 = 2131099825;

        public static final int H2 = 2131099900;

        public static final int I = 2131099694;

        public static final int I0 = 2131099770;

        public static final int I1 = 2131099826;

        public static final int I2 = 2131099901;

        public static final int J = 2131099695;

        public static final int J0 = 2131099771;

        public static final int J1 = 2131099827;

        public static final int J2 = 2131099902;

        public static final int K = 2131099696;

        public static final int K0 = 2131099776;

        public static final int K1 = 2131099828;

        public static final int K2 = 2131099903;

        public static final int L = 2131099697;

        public static final int L0 = 2131099777;

        public static final int L1 = 2131099829;

        public static final int L2 = 2131099904;

        public static final int M = 2131099698;

        public static final int M0 = 2131099778;

        public static final int M1 = 2131099830;

        public static final int M2 = 2131099905;

        public static final int N = 2131099699;

        public static final int N0 = 2131099779;

        public static final int N1 = 2131099831;

        public static final int N2 = 2131099906;

        public static final int O = 2131099700;

        public static final int O0 = 2131099780;

        public static final int O1 = 2131099832;

        /**
         * P is 2131099702 and the next letter, Q, is 2131099725. The values in between belong to
         * no Id field, which is the widest gap in the single uppercase group.
         */
        public static final int P = 2131099702;

        public static final int P0 = 2131099781;

        public static final int P1 = 2131099833;

        public static final int Q = 2131099725;

        public static final int Q0 = 2131099782;

        public static final int Q1 = 2131099834;

        public static final int R = 2131099726;

        public static final int R0 = 2131099783;

        public static final int R1 = 2131099835;

        public static final int S = 2131099727;

        public static final int S0 = 2131099784;

        public static final int S1 = 2131099836;

        public static final int T = 2131099728;

        public static final int T0 = 2131099785;

        public static final int T1 = 2131099837;

        public static final int U = 2131099729;

        public static final int U0 = 2131099786;

        public static final int U1 = 2131099838;

        public static final int V = 2131099730;

        public static final int V0 = 2131099787;

        public static final int V1 = 2131099839;

        public static final int W = 2131099731;

        public static final int W0 = 2131099788;

        public static final int W1 = 2131099840;

        public static final int X = 2131099732;

        public static final int X0 = 2131099789;

        public static final int X1 = 2131099841;

        public static final int Y = 2131099733;

        public static final int Y0 = 2131099790;

        public static final int Y1 = 2131099842;

        public static final int Z = 2131099734;

        public static final int Z0 = 2131099791;

        public static final int Z1 = 2131099843;

        /**
         * Lowest Id value. Every compiled caller keeps its own copy of this number, so after
         * changing it, every class that reads Id.a must be recompiled, or those classes keep using
         * 2131099648. The single lowercase group ascends from here, with a skip after e (f is
         * 2131099655) and a larger one after y (z is 2131099683).
         */
        public static final int a = 2131099648;

        /**
         * Starts the lowercase 0 group directly above Z = 2131099734. It runs to z0 = 2131099760,
         * one apart with no skipped values.
         */
        public static final int a0 = 2131099735;

        /**
         * Starts the lowercase 1 group directly above Z0 = 2131099791. It runs consecutively to z1
         * = 2131099817.
         */
        public static final int a1 = 2131099792;

        /**
         * Starts the lowercase 2 group at 2131099844. It is consecutive through o2 = 2131099858,
         * then jumps to p2 = 2131099866, and jumps again from x2 = 2131099874 to y2 = 2131099880.
         */
        public static final int a2 = 2131099844;

        public static final int b = 2131099649;

        public static final int b0 = 2131099736;

        public static final int b1 = 2131099793;

        public static final int b2 = 2131099845;

        public static final int c = 2131099650;

        public static final int c0 = 2131099737;

        public static final int c1 = 2131099794;

        public static final int c2 = 2131099846;

        public static final int d = 2131099651;

        public static final int d0 = 2131099738;

        public static final int d1 = 2131099795;

        public static final int d2 = 2131099847;

        public static final int e = 2131099652;

        public static final int e0 = 2131099739;

        public static final int e1 = 2131099796;

        public static final int e2 = 2131099848;

        public static final int f = 2131099655;

        public static final int f0 = 2131099740;

        public static final int f1 = 2131099797;

        public static final int f2 = 2131099849;

        public static final int g = 2131099656;

        public static final int g0 = 2131099741;

        public static final int g1 = 2131099798;

        public static final int g2 = 2131099850;

        public static final int h = 2131099657;

        public static final int h0 = 2131099742;

        public static final int h1 = 2131099799;

        public static final int h2 = 2131099851;

        public static final int i = 2131099658;

        public static final int i0 = 2131099743;

        public static final int i1 = 2131099800;

        public static final int i2 = 2131099852;

        public static final int j = 2131099659;

        public static final int j0 = 2131099744;

        public static final int j1 = 2131099801;

        public static final int j2 = 2131099853;

        public static final int k = 2131099660;

        public static final int k0 = 2131099745;

        public static final int k1 = 2131099802;

        public static final int k2 = 2131099854;

        public static final int l = 2131099661;

        public static final int l0 = 2131099746;

        public static final int l1 = 2131099803;

        public static final int l2 = 2131099855;

        public static final int m = 2131099662;

        public static final int m0 = 2131099747;

        public static final int m1 = 2131099804;

        public static final int m2 = 2131099856;

        public static final int n = 2131099663;

        public static final int n0 = 2131099748;

        public static final int n1 = 2131099805;

        public static final int n2 = 2131099857;

        public static final int o = 2131099664;

        public static final int o0 = 2131099749;

        public static final int o1 = 2131099806;

        public static final int o2 = 2131099858;

        public static final int p = 2131099665;

        public static final int p0 = 2131099750;

        public static final int p1 = 2131099807;

        /**
         * First value after the jump that follows o2. A scan of this group by value should not
         * expect 2131099859 to name anything.
         */
        public static final int p2 = 2131099866;

        public static final int q = 2131099666;

        public static final int q0 = 2131099751;

        public static final int q1 = 2131099808;

        public static final int q2 = 2131099867;

        public static final int r = 2131099667;

        public static final int r0 = 2131099752;

        public static final int r1 = 2131099809;

        public static final int r2 = 2131099868;

        public static final int s = 2131099668;

        public static final int s0 = 2131099753;

        public static final int s1 = 2131099810;

        public static final int s2 = 2131099869;

        public static final int t = 2131099669;

        public static final int t0 = 2131099754;

        public static final int t1 = 2131099811;

        public static final int t2 = 2131099870;

        public static final int u = 2131099670;

        public static final int u0 = 2131099755;

        public static final int u1 = 2131099812;

        public static final int u2 = 2131099871;

        public static final int v = 2131099671;

        public static final int v0 = 2131099756;

        public static final int v1 = 2131099813;

        public static final int v2 = 2131099872;

        public static final int w = 2131099672;

        public static final int w0 = 2131099757;

        public static final int w1 = 2131099814;

        public static final int w2 = 2131099873;

        public static final int x = 2131099673;

        public static final int x0 = 2131099758;

        public static final int x1 = 2131099815;

        public static final int x2 = 2131099874;

        public static final int y = 2131099674;

        public static final int y0 = 2131099759;

        public static final int y1 = 2131099816;

        public static final int y2 = 2131099880;

        public static final int z = 2131099683;

        public static final int z0 = 2131099760;

        public static final int z1 = 2131099817;

        /**
         * Highest value in the lowercase 2 group. The next Id value above it is A2 = 2131099888,
         * so the numbers between them have no name here.
         */
        public static final int z2 = 2131099881;
    }

    /**
     * Holds four constants, a to d, with the consecutive values 2131034112 to 2131034115. Its
     * field names repeat names used in Id, so Dimen.a (2131034112) and Id.a (2131099648) are
     * different numbers, and a bare name is ambiguous if both holders are statically imported.
     */
    public static final class Dimen {
        /**
         * Base of the Dimen range. b, c and d follow it at 2131034113, 2131034114 and 2131034115.
         */
        public static final int a = 2131034112;

        public static final int b = 2131034113;

        public static final int c = 2131034114;

        public static final int d = 2131034115;
    }

    /**
     * Names here combine an uppercase letter with an optional suffix: a digit from 0 to 9, or a,
     * or b. The literal values ascend by suffix first (no suffix, then 0 through 9, then a, then
     * b) and by letter within each suffix. Declaration order, which goes letter by letter,
     * therefore jumps between distant numbers: A is 2130968602, while the next field declared, A0,
     * is 2130968676.
     */
    public static final class Attr {
        /**
         * Lowest literal in Attr. The unsuffixed letters end at W = 2130968625, which is still
         * below A0.
         */
        public static final int A = 2130968602;

        /**
         * Opens the 0 column at 2130968676. G0 through W0 run from 2130968684 to 2130968700,
         * exactly one apart.
         */
        public static final int A0 = 2130968676;

        /**
         * Opens the 1 column at 2130968731, above W0 = 2130968700. There is a jump between N1 =
         * 2130968744 and O1 = 2130968755, and O1 through W1 are then consecutive up to 2130968763.
         */
        public static final int A1 = 2130968731;

        /**
         * The 2 column has no gaps. A2 through W2 are 2130968797 through 2130968819, which is 23
         * letters and 22 steps of one.
         */
        public static final int A2 = 2130968797;

        /**
         * Opens the 3 column at 2130968855, above W2. It ends at W3 = 2130968878.
         */
        public static final int A3 = 2130968855;

        /**
         * The 4 column is consecutive from 2130968922 up to W4 = 2130968944, so each letter adds
         * exactly one.
         */
        public static final int A4 = 2130968922;

        /**
         * Opens the 5 column at 2130968984. It runs one apart up to S5 = 2130969002, then jumps to
         * T5 = 2130969026, and continues to W5 = 2130969029.
         */
        public static final int A5 = 2130968984;

        /**
         * Opens the 6 column at 2130969114, above W5. It ends at U6 = 2130969134.
         */
        public static final int A6 = 2130969114;

        /**
         * Opens the 7 column at 2130969182. After D7 = 2130969185 it skips to E7 = 2130969188, and
         * further jumps come at S7 = 2130969223 and V7 = 2130969228.
         */
        public static final int A7 = 2130969182;

        public static final int A8;

        /**
         * Opens the 9 column at 2130969366, above every 8-suffixed literal, and ends at V9 =
         * 2130969387.
         */
        public static final int A9 = 2130969366;

        /**
         * Opens the a column at 2130969419. It ends at Va = 2130969477, which stands well apart
         * from Ua = 2130969440.
         */
        public static final int Aa = 2130969419;

        /**
         * Opens the b column, the highest-valued column in Attr. Ab is 2130969519, then Bb jumps
         * to 2130969524, and Cb and Db follow one apart.
         */
        public static final int Ab = 2130969519;

        public static final int B = 2130968603;

        public static final int B0 = 2130968677;

        public static final int B1 = 2130968732;

        public static final int B2 = 2130968798;

        public static final int B3 = 2130968856;

        public static final int B4 = 2130968923;

        public static final int B5 = 2130968985;

        public static final int B6 = 2130969115;

        public static final int B7 = 2130969183;

        public static final int B8;

        public static final int B9 = 2130969367;

        public static final int Ba = 2130969420;

        public static final int Bb = 2130969524;

        public static final int C = 2130968604;

        public static final int C0;

        public static final int C1 = 2130968733;

        public static final int C2 = 2130968799;

        public static final int C3 = 2130968857;

        public static final int C4 = 2130968924;

        public static final int C5 = 2130968986;

        public static final int C6 = 2130969116;

        public static final int C7 = 2130969184;

        public static final int C8;

        public static final int C9 = 2130969368;

        public static final int Ca = 2130969421;

        public static final int Cb = 2130969525;

        public static final int D = 2130968605;

        public static final int D0;

        public static final int D1 = 2130968734;

        public static final int D2 = 2130968800;

        public static final int D3 = 2130968858;

        public static final int D4 = 2130968925;

        public static final int D5 = 2130968987;

        public static final int D6 = 2130969117;

        public static final int D7 = 2130969185;

        public static final int D8;

        public static final int D9 = 2130969369;

        public static final int Da = 2130969422;

        public static final int Db = 2130969526;

        public static final int E = 2130968606;

        public static final int E0;

        public static final int E1 = 2130968735;

        public static final int E2 = 2130968801;

        public static final int E3 = 2130968859;

        public static final int E4 = 2130968926;

        public static final int E5 = 2130968988;

        public static final int E6 = 2130969118;

        public static final int E7 = 2130969188;

        /**
         * Lowest 8-suffixed literal, 2130969277. The column climbs through J8 = 2130969283, jumps
         * to K8 = 2130969324, and goes on through Q8 = 2130969330.
         */
        public static final int E8 = 2130969277;

        public static final int E9 = 2130969370;

        public static final int Ea = 2130969423;

        public static final int F = 2130968607;

        public static final int F0;

        public static final int F1 = 2130968736;

        public static final int F2 = 2130968802;

        public static final int F3;

        public static final int F4 = 2130968927;

        public static final int F5 = 2130968989;

        public static final int F6 = 2130969119;

        public static final int F7 = 2130969189;

        public static final int F8 = 2130969278;

        public static final int F9 = 2130969371;

        public static final int Fa = 2130969424;

        public static final int G = 2130968608;

        public static final int G0 = 2130968684;

        public static final int G1 = 2130968737;

        public static final int G2 = 2130968803;

        public static final int G3 = 2130968861;

        public static final int G4 = 2130968928;

        public static final int G5 = 2130968990;

        public static final int G6;

        public static final int G7 = 2130969190;

        public static final int G8 = 2130969279;

        public static final int G9 = 2130969372;

        public static final int Ga = 2130969425;

        public static final int H = 2130968609;

        public static final int H0 = 2130968685;

        public static final int H1 = 2130968738;

        public static final int H2 = 2130968804;

        public static final int H3;

        public static final int H4 = 2130968929;

        public static final int H5 = 2130968991;

        public static final int H6 = 2130969121;

        public static final int H7 = 2130969191;

        public static final int H8 = 2130969280;

        public static final int H9 = 2130969373;

        public static final int Ha = 2130969426;

        public static final int I = 2130968610;

        public static final int I0 = 2130968686;

        public static final int I1;

        public static final int I2 = 2130968805;

        public static final int I3;

        public static final int I4 = 2130968930;

        public static final int I5 = 2130968992;

        public static final int I6 = 2130969122;

        public static final int I7 = 2130969192;

        public static final int I8 = 2130969281;

        public static final int I9 = 2130969374;

        public static final int Ia = 2130969428;

        public static final int J = 2130968611;

        public static final int J0 = 2130968687;

        public static final int J1 = 2130968740;

        public static final int J2 = 2130968806;

        public static final int J3 = 2130968865;

        public static final int J4 = 2130968931;

        public static final int J5 = 2130968993;

        public static final int J6 = 2130969123;

        public static final int J7 = 2130969193;

        public static final int J8 = 2130969283;

        public static final int J9 = 2130969375;

        public static final int Ja = 2130969429;

        public static final int K = 2130968612;

        public static final int K0 = 2130968688;

        public static final int K1 = 2130968741;

        public static final int K2 = 2130968807;

        public static final int K3 = 2130968866;

        public static final int K4 = 2130968932;

        public static final int K5 = 2130968994;

        public static final int K6 = 2130969124;

        public static final int K7 = 2130969194;

        public static final int K8 = 2130969324;

        public static final int K9 = 2130969376;

        public static final int Ka = 2130969430;

        public static final int L;

        public static final int L0 = 2130968689;

        public static final int L1 = 2130968742;

        public static final int L2 = 2130968808;

        public static final int L3 = 2130968867;

        public static final int L4 = 2130968933;

        public static final int L5 = 2130968995;

        public static final int L6;

        public static final int L7 = 2130969196;

        public static final int L8 = 2130969325;

        public static final int L9;

        public static final int La = 2130969431;

        public static final int M = 2130968614;

        public static final int M0 = 2130968690;

        public static final int M1;

        public static final int M2 = 2130968809;

        public static final int M3 = 2130968868;

        public static final int M4 = 2130968934;

        public static final int M5 = 2130968996;

        public static final int M6;

        public static final int M7 = 2130969197;

        public static final int M8 = 2130969326;

        public static final int M9 = 2130969378;

        public static final int Ma = 2130969432;

        public static final int N = 2130968615;

        public static final int N0 = 2130968691;

        public static final int N1 = 2130968744;

        public static final int N2 = 2130968810;

        public static final int N3 = 2130968869;

        public static final int N4 = 2130968935;

        public static final int N5 = 2130968997;

        public static final int N6 = 2130969127;

        public static final int N7 = 2130969198;

        public static final int N8 = 2130969327;

        public static final int N9 = 2130969379;

        public static final int Na = 2130969433;

        public static final int O = 2130968616;

        public static final int O0 = 2130968692;

        public static final int O1 = 2130968755;

        public static final int O2 = 2130968811;

        public static final int O3 = 2130968870;

        public static final int O4 = 2130968936;

        public static final int O5 = 2130968998;

        public static final int O6;

        public static final int O7 = 2130969199;

        public static final int O8 = 2130969328;

        public static final int O9 = 2130969380;

        public static final int Oa = 2130969434;

        public static final int P = 2130968617;

        public static final int P0 = 2130968693;

        public static final int P1 = 2130968756;

        public static final int P2 = 2130968812;

        public static final int P3 = 2130968871;

        public static final int P4 = 2130968937;

        public static final int P5 = 2130968999;

        public static final int P6 = 2130969129;

        public static final int P7 = 2130969200;

        public static final int P8 = 2130969329;

        public static final int P9 = 2130969381;

        public static final int Pa = 2130969435;

        public static final int Q = 2130968618;

        public static final int Q0 = 2130968694;

        public static final int Q1 = 2130968757;

        public static final int Q2 = 2130968813;

        public static final int Q3 = 2130968872;

        public static final int Q4 = 2130968938;

        public static final int Q5 = 2130969000;

        public static final int Q6 = 2130969130;

        public static final int Q7 = 2130969201;

        public static final int Q8 = 2130969330;

        public static final int Q9 = 2130969382;

        public static final int Qa = 2130969436;

        public static final int R;

        public static final int R0 = 2130968695;

        public static final int R1 = 2130968758;

        public static final int R2 = 2130968814;

        public static final int R3 = 2130968873;

        public static final int R4 = 2130968939;

        public static final int R5 = 2130969001;

        public static final int R6 = 2130969131;

        public static final int R7 = 2130969202;

        public static final int R8;

        public static final int R9 = 2130969383;

        public static final int Ra = 2130969437;

        public static final int S = 2130968620;

        public static final int S0 = 2130968696;

        public static final int S1 = 2130968759;

        public static final int S2 = 2130968815;

        public static final int S3 = 2130968874;

        public static final int S4 = 2130968940;

        public static final int S5 = 2130969002;

        public static final int S6 = 2130969132;

        public static final int S7 = 2130969223;

        public static final int S8;

        public static final int S9 = 2130969384;

        public static final int Sa = 2130969438;

        public static final int T = 2130968621;

        public static final int T0 = 2130968697;

        public static final int T1 = 2130968760;

        public static final int T2 = 2130968816;

        public static final int T3 = 2130968875;

        public static final int T4 = 2130968941;

        /**
         * Begins the upper part of the 5 column after the jump from S5 = 2130969002. T5 through W5
         * are 2130969026 to 2130969029.
         */
        public static final int T5 = 2130969026;

        public static final int T6 = 2130969133;

        public static final int T7 = 2130969224;

        public static final int T8;

        public static final int T9 = 2130969385;

        public static final int Ta = 2130969439;

        public static final int U;

        public static final int U0 = 2130968698;

        public static final int U1 = 2130968761;

        public static final int U2 = 2130968817;

        public static final int U3 = 2130968876;

        public static final int U4 = 2130968942;

        public static final int U5 = 2130969027;

        public static final int U6 = 2130969134;

        public static final int U7;

        public static final int U8;

        public static final int U9 = 2130969386;

        public static final int Ua = 2130969440;

        public static final int V = 2130968624;

        public static final int V0 = 2130968699;

        public static final int V1 = 2130968762;

        public static final int V2 = 2130968818;

        public static final int V3 = 2130968877;

        public static final int V4 = 2130968943;

        public static final int V5 = 2130969028;

        public static final int V6;

        /**
         * Highest value in the 7 column, five above S7 = 2130969223. It is still below E8 =
         * 2130969277, which opens the next column.
         */
        public static final int V7 = 2130969228;

        public static final int V8;

        public static final int V9 = 2130969387;

        /**
         * Highest value in the a column, and the only one far from its neighbours. It still sits
         * below Ab = 2130969519.
         */
        public static final int Va = 2130969477;

        public static final int W = 2130968625;

        public static final int W0 = 2130968700;

        public static final int W1 = 2130968763;

        public static final int W2 = 2130968819;

        public static final int W3 = 2130968878;

        public static final int W4 = 2130968944;

        /**
         * Last field declared and the top of the 5 column. It is still below A6 = 2130969114, so
         * the next Attr value upward belongs to the 6 column, not to a W-named field.
         */
        public static final int W5 = 2130969029;
    }
}
