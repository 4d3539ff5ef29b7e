/*
 * Gathers a fixed table of named int values inside the nested holder IdConstants2, which other
 * code reads as ResourceIds.IdConstants2 followed by a name to get a number without writing the
 * literal. No method runs and no state changes here. The fields are static final, and those with a
 * constant initializer are compile-time constants that the Java compiler copies into each class
 * that reads them. The names follow a letter-then-suffix pattern, but the numbers do not follow
 * the names' alphabetical order, so a value must be looked up by name and never inferred from a
 * neighbouring name.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed; it has no fields or methods of its own and serves
 * only as the qualifier in ResourceIds.IdConstants2.
 */
public final class ResourceIds {

    /**
     * Static nested, so its constants are read without any instance of the outer class, and final,
     * so it cannot be extended. A caller's compiled code holds the initialized numbers themselves,
     * not a link to these fields, so changing a value here reaches a caller only when that caller
     * is recompiled. For the same reason these names may serve as case labels in a switch over an
     * int.
     */
    public static final class IdConstants2 {
        /**
         * The single uppercase letters form one unbroken run: A is 2131820574 and each later
         * letter adds one, so Z is 2131820574 plus 25, which is 2131820599.
         */
        public static final int A = 2131820574;
        public static final int A0 = 2131820659;
        public static final int A1 = 2131820677;
        public static final int A2 = 2131820730;
        public static final int A3 = 2131820786;
        /**
         * A4 to D4 hold 2131820823 to 2131820826, but E4 jumps to 2131820847 while K4 to O4 fall
         * back to 2131820842 to 2131820846. Sorted by value, the suffix-4 group therefore runs A4
         * to D4, then K4 to O4, then E4 to J4, then P4 onward from 2131820853.
         */
        public static final int A4 = 2131820823;
        public static final int A5 = 2131820890;
        /**
         * A6 to Z6 run one apart from 2131821024 to 2131821049. That places them above the whole
         * uppercase suffix-7 group, whose values stay between 2131820951 and 2131820978, so a
         * larger suffix does not mean a larger value.
         */
        public static final int A6 = 2131821024;
        public static final int A7 = 2131820953;
        public static final int A8 = 2131821005;
        /**
         * A9 to Z9 are 26 consecutive values, 2131821106 to 2131821131, one per letter position.
         */
        public static final int A9 = 2131821106;
        /**
         * Aa is 2131821158, and later uppercase suffix-a names sit at Aa plus their letter offset:
         * Ja is Aa plus 9, or 2131821167, and Za is Aa plus 25, or 2131821183.
         */
        public static final int Aa = 2131821158;
        /**
         * Ab is 2131821210, and later uppercase suffix-b names sit at the same kind of letter
         * offset: Nb is Ab plus 13, or 2131821223, and Zb is Ab plus 25, or 2131821235.
         */
        public static final int Ab = 2131821210;
        public static final int B = 2131820575;
        public static final int B0 = 2131820660;
        public static final int B1 = 2131820678;
        public static final int B2 = 2131820731;
        public static final int B3 = 2131820787;
        public static final int B4 = 2131820824;
        public static final int B5 = 2131820891;
        public static final int B6 = 2131821025;
        /**
         * B7 at 2131820951 and C7 at 2131820952 both sit below A7's 2131820953. Likewise H7 at
         * 2131820958 and I7 at 2131820959 sit below G7's 2131820960, so sorting the suffix-7 names
         * by value reorders them.
         */
        public static final int B7 = 2131820951;
        /**
         * B8 is 2131821013, which puts it between I8 at 2131821012 and J8 at 2131821014 by value.
         * Meanwhile C8 to I8 fill 2131821006 to 2131821012 directly after A8's 2131821005.
         */
        public static final int B8 = 2131821013;
        public static final int B9 = 2131821107;
        public static final int Ba = 2131821159;
        public static final int Bb = 2131821211;
        public static final int C = 2131820576;
        public static final int C0 = 2131820661;
        public static final int C1 = 2131820679;
        public static final int C2 = 2131820732;
        public static final int C3 = 2131820788;
        public static final int C4 = 2131820825;
        public static final int C5 = 2131820892;
        public static final int C6 = 2131821026;
        public static final int C7 = 2131820952;
        public static final int C8 = 2131821006;
        public static final int C9 = 2131821108;
        public static final int Ca = 2131821160;
        public static final int Cb = 2131821212;
        public static final int D = 2131820577;
        public static final int D0 = 2131820662;
        public static final int D1 = 2131820680;
        public static final int D2 = 2131820733;
        public static final int D3 = 2131820789;
        public static final int D4 = 2131820826;
        public static final int D5 = 2131820893;
        public static final int D6 = 2131821027;
        public static final int D7 = 2131820955;
        public static final int D8 = 2131821007;
        public static final int D9 = 2131821109;
        public static final int Da = 2131821161;
        public static final int Db = 2131821213;
        public static final int E = 2131820578;
        public static final int E0 = 2131820663;
        public static final int E1 = 2131820681;
        public static final int E2 = 2131820734;
        public static final int E3 = 2131820790;
        public static final int E4 = 2131820847;
        public static final int E5 = 2131820894;
        public static final int E6 = 2131821028;
        public static final int E7 = 2131820956;
        public static final int E8 = 2131821008;
        public static final int E9 = 2131821110;
        public static final int Ea = 2131821162;
        public static final int Eb = 2131821214;
        public static final int F = 2131820579;
        /**
         * F0 is 2131820619, lower than A0's 2131820659 even though F0 comes later by name. From F0
         * onward the uppercase suffix-0 values stay between 2131820619 and 2131820641, all below
         * A0 to E0 at 2131820659 to 2131820663.
         */
        public static final int F0 = 2131820619;
        public static final int F1 = 2131820682;
        public static final int F2 = 2131820735;
        public static final int F3 = 2131820791;
        public static final int F4 = 2131820848;
        public static final int F5 = 2131820895;
        public static final int F6 = 2131821029;
        public static final int F7 = 2131820957;
        public static final int F8 = 2131821009;
        public static final int F9 = 2131821111;
        public static final int Fa = 2131821163;
        public static final int Fb = 2131821215;
        public static final int G = 2131820580;
        public static final int G0 = 2131820620;
        public static final int G1 = 2131820683;
        public static final int G2 = 2131820736;
        public static final int G3 = 2131820792;
        public static final int G4 = 2131820849;
        public static final int G5 = 2131820896;
        public static final int G6 = 2131821030;
        public static final int G7 = 2131820960;
        public static final int G8 = 2131821010;
        public static final int G9 = 2131821112;
        public static final int Ga = 2131821164;
        public static final int Gb = 2131821216;
        public static final int H = 2131820581;
        public static final int H0 = 2131820621;
        /**
         * H1 is 2131820685 while G1 is 2131820683, so the A1 to G1 run from 2131820677 to
         * 2131820683 does not continue by one into H1. Adding one to a constant therefore does not
         * reliably give the next name's value.
         */
        public static final int H1 = 2131820685;
        public static final int H2 = 2131820737;
        public static final int H3 = 2131820793;
        public static final int H4 = 2131820850;
        public static final int H5 = 2131820897;
        public static final int H6 = 2131821031;
        public static final int H7 = 2131820958;
        public static final int H8 = 2131821011;
        public static final int H9 = 2131821113;
        public static final int Ha;
        public static final int Hb = 2131821217;
        public static final int I = 2131820582;
        /**
         * I0 is 2131820625, above J0 to L0 at 2131820622 to 2131820624. P0 and X0 land further out
         * at 2131820632 and 2131820641, so the uppercase suffix-0 values are out of name order
         * even among themselves.
         */
        public static final int I0 = 2131820625;
        public static final int I1 = 2131820686;
        /**
         * A2 to Z2 are 26 consecutive values, 2131820730 to 2131820755. The lowercase a2 to j2, at
         * 2131820704 to 2131820713, lie below this run rather than after it.
         */
        public static final int I2 = 2131820738;
        public static final int I3 = 2131820794;
        public static final int I4 = 2131820851;
        public static final int I5 = 2131820898;
        public static final int I6 = 2131821032;
        public static final int I7 = 2131820959;
        public static final int I8 = 2131821012;
        public static final int I9 = 2131821114;
        public static final int Ia;
        public static final int Ib = 2131821218;
        public static final int J = 2131820583;
        public static final int J0 = 2131820622;
        public static final int J1 = 2131820687;
        public static final int J2 = 2131820739;
        public static final int J3 = 2131820795;
        public static final int J4 = 2131820852;
        public static final int J5 = 2131820899;
        public static final int J6 = 2131821033;
        public static final int J7 = 2131820961;
        public static final int J8 = 2131821014;
        public static final int J9 = 2131821115;
        public static final int Ja = 2131821167;
        public static final int Jb = 2131821219;
        public static final int K = 2131820584;
        public static final int K0 = 2131820623;
        public static final int K1 = 2131820688;
        public static final int K2 = 2131820740;
        public static final int K3 = 2131820796;
        public static final int K4 = 2131820842;
        public static final int K5 = 2131820900;
        public static final int K6 = 2131821034;
        public static final int K7 = 2131820962;
        public static final int K8 = 2131821015;
        public static final int K9 = 2131821116;
        public static final int Ka = 2131821168;
        public static final int Kb = 2131821220;
        public static final int L = 2131820585;
        public static final int L0 = 2131820624;
        public static final int L1 = 2131820689;
        public static final int L2 = 2131820741;
        public static final int L3 = 2131820797;
        public static final int L4 = 2131820843;
        public static final int L5 = 2131820901;
        public static final int L6 = 2131821035;
        public static final int L7 = 2131820963;
        public static final int L8 = 2131821016;
        public static final int L9 = 2131821117;
        public static final int La = 2131821169;
        public static final int Lb = 2131821221;
        public static final int M = 2131820586;
        public static final int M0 = 2131820626;
        public static final int M1 = 2131820690;
        public static final int M2 = 2131820742;
        public static final int M3 = 2131820798;
        public static final int M4 = 2131820844;
        public static final int M5 = 2131820902;
        public static final int M6 = 2131821036;
        public static final int M7 = 2131820964;
        public static final int M8 = 2131821017;
        public static final int M9 = 2131821118;
        public static final int Ma = 2131821170;
        public static final int Mb = 2131821222;
        public static final int N = 2131820587;
        public static final int N0 = 2131820627;
        public static final int N1 = 2131820691;
        public static final int N2 = 2131820743;
        public static final int N3 = 2131820799;
        public static final int N4 = 2131820845;
        /**
         * From here the suffix-5 values stop rising by one: M5 is 2131820902, N5 is 2131820904, O5
         * is 2131820907 and P5 is 2131820909. After that, R5 to Z5 run 2131820912 to 2131820920
         * without a break.
         */
        public static final int N5 = 2131820904;
        public static final int N6 = 2131821037;
        public static final int N7 = 2131820965;
        public static final int N8 = 2131821018;
        public static final int N9 = 2131821119;
        public static final int Na = 2131821171;
        public static final int Nb = 2131821223;
        public static final int O = 2131820588;
        public static final int O0 = 2131820628;
        public static final int O1 = 2131820692;
        public static final int O2 = 2131820744;
        public static final int O3 = 2131820800;
        public static final int O4 = 2131820846;
        public static final int O5 = 2131820907;
        public static final int O6 = 2131821038;
        public static final int O7;
        /**
         * O8 jumps to 2131821068 from N8's 2131821018. The later uppercase suffix-8 names continue
         * from there, with P8 at 2131821069 up to X8 at 2131821077.
         */
        public static final int O8 = 2131821068;
        public static final int O9 = 2131821120;
        public static final int Oa = 2131821172;
        public static final int Ob;
        public static final int P = 2131820589;
        public static final int P0 = 2131820632;
        public static final int P1 = 2131820693;
        public static final int P2 = 2131820745;
        public static final int P3 = 2131820801;
        public static final int P4 = 2131820853;
        public static final int P5 = 2131820909;
        public static final int P6 = 2131821039;
        public static final int P7 = 2131820967;
        public static final int P8 = 2131821069;
        public static final int P9 = 2131821121;
        public static final int Pa = 2131821173;
        public static final int Pb;
        public static final int Q = 2131820590;
        public static final int Q0 = 2131820629;
        public static final int Q1 = 2131820698;
        /**
         * Q1 is 2131820698, which puts it by value between U1 at 2131820697 and V1 at 2131820699.
         * The surrounding R1 to Z1 names otherwise run 2131820694 to 2131820703.
         */
        public static final int Q2 = 2131820746;
        public static final int Q3 = 2131820802;
        public static final int Q4 = 2131820854;
        public static final int Q5;
        public static final int Q6 = 2131821040;
        public static final int Q7 = 2131820968;
        public static final int Q8 = 2131821070;
        public static final int Q9 = 2131821122;
        public static final int Qa;
        public static final int Qb = 2131821226;
        public static final int R = 2131820591;
        public static final int R0 = 2131820630;
        public static final int R1 = 2131820694;
        public static final int R2 = 2131820747;
        public static final int R3 = 2131820803;
        public static final int R4 = 2131820855;
        public static final int R5 = 2131820912;
        public static final int R6 = 2131821041;
        public static final int R7 = 2131820970;
        public static final int R8 = 2131821071;
        public static final int R9 = 2131821123;
        public static final int Ra = 2131821175;
        public static final int Rb = 2131821227;
        public static final int S = 2131820592;
        public static final int S0 = 2131820631;
        public static final int S1 = 2131820695;
        public static final int S2 = 2131820748;
        public static final int S3 = 2131820804;
        public static final int S4 = 2131820856;
        public static final int S5 = 2131820913;
        public static final int S6 = 2131821042;
        public static final int S7 = 2131820971;
        public static final int S8 = 2131821072;
        public static final int S9 = 2131821124;
        public static final int Sa = 2131821176;
        public static final int Sb = 2131821228;
        public static final int T = 2131820593;
        public static final int T0 = 2131820633;
        public static final int T1 = 2131820696;
        public static final int T2 = 2131820749;
        public static final int T3 = 2131820805;
        public static final int T4;
        public static final int T5 = 2131820914;
        public static final int T6 = 2131821043;
        public static final int T7 = 2131820972;
        public static final int T8 = 2131821073;
        public static final int T9 = 2131821125;
        public static final int Ta = 2131821177;
        public static final int Tb = 2131821229;
        public static final int U = 2131820594;
        public static final int U0 = 2131820634;
        public static final int U1 = 2131820697;
        public static final int U2 = 2131820750;
        public static final int U3 = 2131820806;
        public static final int U4 = 2131820858;
        public static final int U5 = 2131820915;
        public static final int U6 = 2131821044;
        public static final int U7 = 2131820973;
        public static final int U8 = 2131821074;
        public static final int U9 = 2131821126;
        public static final int Ua = 2131821178;
        public static final int Ub = 2131821230;
        public static final int V = 2131820595;
        public static final int V0 = 2131820635;
        public static final int V1 = 2131820699;
        public static final int V2 = 2131820751;
        public static final int V3 = 2131820807;
        public static final int V4 = 2131820859;
        public static final int V5 = 2131820916;
        public static final int V6 = 2131821045;
        public static final int V7 = 2131820974;
        public static final int V8 = 2131821075;
        public static final int V9 = 2131821127;
        public static final int Va = 2131821179;
        public static final int Vb = 2131821231;
        public static final int W = 2131820596;
        public static final int W0 = 2131820636;
        public static final int W1 = 2131820700;
        public static final int W2 = 2131820752;
        public static final int W3 = 2131820808;
        public static final int W4 = 2131820860;
        public static final int W5 = 2131820917;
        public static final int W6 = 2131821046;
        public static final int W7 = 2131820975;
        public static final int W8 = 2131821076;
        public static final int W9 = 2131821128;
        public static final int Wa = 2131821180;
        public static final int Wb = 2131821232;
        public static final int X = 2131820597;
        public static final int X0 = 2131820641;
        public static final int X1 = 2131820701;
        public static final int X2 = 2131820753;
        public static final int X3 = 2131820809;
        public static final int X4 = 2131820861;
        public static final int X5 = 2131820918;
        public static final int X6 = 2131821047;
        public static final int X7 = 2131820976;
        public static final int X8 = 2131821077;
        public static final int X9 = 2131821129;
        public static final int Xa = 2131821181;
        public static final int Xb = 2131821233;
        public static final int Y = 2131820598;
        public static final int Y0 = 2131820637;
        public static final int Y1 = 2131820702;
        public static final int Y2 = 2131820754;
        public static final int Y3 = 2131820810;
        public static final int Y4 = 2131820862;
        public static final int Y5 = 2131820919;
        public static final int Y6 = 2131821048;
        public static final int Y7 = 2131820977;
        public static final int Y8;
        public static final int Y9 = 2131821130;
        public static final int Ya = 2131821182;
        public static final int Yb = 2131821234;
        public static final int Z = 2131820599;
        public static final int Z0 = 2131820638;
        public static final int Z1 = 2131820703;
        public static final int Z2 = 2131820755;
        public static final int Z3 = 2131820811;
        public static final int Z4 = 2131820863;
        public static final int Z5 = 2131820920;
        public static final int Z6 = 2131821049;
        public static final int Z7 = 2131820978;
        public static final int Z8 = 2131821079;
        public static final int Z9 = 2131821131;
        public static final int Za = 2131821183;
        public static final int Zb = 2131821235;
        /**
         * a is 2131820544, the lowest value in the class. a, b and c take 2131820544 to
         * 2131820546, and d to h take 2131820548 to 2131820552. i and j follow at 2131820556 and
         * 2131820557, so 2131820547 and 2131820553 to 2131820555 fall between single-letter
         * lowercase names.
         */
        public static final int a = 2131820544;
        /**
         * a0 is 2131820600, exactly Z plus one, and a0 to j0 run unbroken to 2131820609. The same
         * link of Z-name plus one joins Z2 to a3, Z6 to a7, Z9 to aa, Za to ab and Zb to ac.
         */
        public static final int a0 = 2131820600;
        public static final int a1 = 2131820639;
        public static final int a2 = 2131820704;
        public static final int a3 = 2131820756;
        public static final int a4 = 2131820812;
        public static final int a5 = 2131820864;
        public static final int a6;
        public static final int a7 = 2131821050;
        public static final int a8 = 2131820979;
        /**
         * a9 is 2131821085 and b9 is 2131821086, yet c9 to g9 come earlier by value at 2131821080
         * to 2131821084. h9 and i9 then resume at 2131821087 and 2131821088.
         */
        public static final int a9 = 2131821085;
        /**
         * aa to ia run one apart from 2131821132 to 2131821140, which places them between Z9 and
         * Aa in value order.
         */
        public static final int aa = 2131821132;
        public static final int ab = 2131821184;
        /**
         * ac is 2131821236, Zb plus one, and the lowercase suffix-c names run unbroken from there
         * to ic at 2131821244, the largest value in the class.
         */
        public static final int ac = 2131821236;
        public static final int b = 2131820545;
        public static final int b0 = 2131820601;
        public static final int b1 = 2131820640;
        public static final int b2 = 2131820705;
        public static final int b3 = 2131820757;
        /**
         * b4 is 2131820818, which puts it by value between g4 at 2131820817 and h4 at 2131820819.
         * j4, at 2131820827, lies just past the A4 to D4 run rather than right after i4's
         * 2131820820.
         */
        public static final int b4 = 2131820818;
        public static final int b5 = 2131820865;
        public static final int b6;
        public static final int b7 = 2131821051;
        /**
         * b8 is 2131820987, one past i8's 2131820986. c8 to i8 run 2131820980 to 2131820986
         * directly after a8's 2131820979.
         */
        public static final int b8 = 2131820987;
        public static final int b9 = 2131821086;
        public static final int ba = 2131821133;
        public static final int bb = 2131821185;
        public static final int bc = 2131821237;
        public static final int c = 2131820546;
        public static final int c0 = 2131820602;
        public static final int c1 = 2131820642;
        public static final int c2 = 2131820706;
        public static final int c3 = 2131820758;
        public static final int c4 = 2131820813;
        public static final int c5 = 2131820866;
        /**
         * c6 to j6 rise by one from 2131820923 to 2131820930, just above Z5's 2131820920. j6, the
         * last constant in the class, holds 2131820930.
         */
        public static final int c6 = 2131820923;
        public static final int c7 = 2131821052;
        public static final int c8 = 2131820980;
        public static final int c9 = 2131821080;
        public static final int ca = 2131821134;
        public static final int cb;
        public static final int cc = 2131821238;
        public static final int d = 2131820548;
        public static final int d0 = 2131820603;
        public static final int d1 = 2131820643;
        public static final int d2 = 2131820707;
        public static final int d3 = 2131820759;
        public static final int d4 = 2131820814;
        public static final int d5 = 2131820867;
        public static final int d6 = 2131820924;
        public static final int d7 = 2131821053;
        public static final int d8 = 2131820981;
        public static final int d9 = 2131821081;
        public static final int da = 2131821135;
        public static final int db = 2131821187;
        public static final int dc = 2131821239;
        public static final int e = 2131820549;
        public static final int e0 = 2131820604;
        public static final int e1 = 2131820644;
        public static final int e2 = 2131820708;
        public static final int e3 = 2131820760;
        public static final int e4 = 2131820815;
        public static final int e5 = 2131820868;
        public static final int e6 = 2131820925;
        public static final int e7 = 2131821054;
        public static final int e8 = 2131820982;
        public static final int e9 = 2131821082;
        public static final int ea = 2131821136;
        public static final int eb;
        public static final int ec = 2131821240;
        public static final int f = 2131820550;
        public static final int f0 = 2131820605;
        public static final int f1 = 2131820645;
        public static final int f2 = 2131820709;
        public static final int f3 = 2131820761;
        public static final int f4 = 2131820816;
        public static final int f5 = 2131820869;
        public static final int f6 = 2131820926;
        public static final int f7 = 2131821055;
        public static final int f8 = 2131820983;
        public static final int f9 = 2131821083;
        public static final int fa = 2131821137;
        public static final int fb;
        public static final int fc = 2131821241;
        public static final int g = 2131820551;
        public static final int g0 = 2131820606;
        public static final int g1 = 2131820646;
        public static final int g2 = 2131820710;
        public static final int g3 = 2131820762;
        public static final int g4 = 2131820817;
        public static final int g5 = 2131820870;
        public static final int g6 = 2131820927;
        public static final int g7 = 2131821056;
        public static final int g8 = 2131820984;
        public static final int g9 = 2131821084;
        public static final int ga = 2131821138;
        public static final int gb = 2131821189;
        public static final int gc = 2131821242;
        public static final int h = 2131820552;
        public static final int h0 = 2131820607;
        public static final int h1 = 2131820651;
        /**
         * h1 is 2131820651, above i1 at 2131820647 and j1 at 2131820648. Between b1 at 2131820640
         * and c1 at 2131820642, the value 2131820641 belongs to X0, so lowercase and uppercase
         * groups interleave by value.
         */
        public static final int h2 = 2131820711;
        public static final int h3 = 2131820763;
        public static final int h4 = 2131820819;
        public static final int h5 = 2131820871;
        public static final int h6 = 2131820928;
        public static final int h7 = 2131821057;
        public static final int h8 = 2131820985;
        public static final int h9 = 2131821087;
        public static final int ha = 2131821139;
        public static final int hb;
        public static final int hc = 2131821243;
        public static final int i = 2131820556;
        public static final int i0 = 2131820608;
        public static final int i1 = 2131820647;
        public static final int i2 = 2131820712;
        public static final int i3 = 2131820764;
        public static final int i4 = 2131820820;
        public static final int i5 = 2131820872;
        public static final int i6 = 2131820929;
        public static final int i7 = 2131821058;
        public static final int i8 = 2131820986;
        public static final int i9 = 2131821088;
        public static final int ia = 2131821140;
        public static final int ib = 2131821191;
        public static final int ic = 2131821244;
        public static final int j = 2131820557;
        public static final int j0 = 2131820609;
        public static final int j1 = 2131820648;
        public static final int j2 = 2131820713;
        public static final int j3 = 2131820765;
        public static final int j4 = 2131820827;
        public static final int j5 = 2131820873;
        public static final int j6 = 2131820930;
    }
}
