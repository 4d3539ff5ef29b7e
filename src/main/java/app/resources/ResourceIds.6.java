/*
 * Holds fixed int identifiers in three nested holder classes, IdResources, StringResources and
 * DrawableResources, which callers read as static fields; none of them has methods or instance
 * state. Most fields get their value in the declaration, so they are constant variables whose
 * values the Java compiler copies into each calling class. The rest are blank finals that a static
 * initializer of their holder sets, and callers read them at run time, so the first such read
 * initializes that holder. The holders' value ranges do not overlap: every drawable value is below
 * every string value, and every string value is below every id value. No code here checks that two
 * fields differ, so distinct values hold only through the ascending bands described below.
 */
package app.resources;

/**
 * Resource identifiers.
 */
public final class ResourceIds {

    /**
     * Twenty-one fields, idA to idU, whose values rise with declaration order from 2131361792 to
     * 2131361813. That span holds 22 numbers, and the one no field uses is 2131361794, between idB
     * (2131361793) and idC (2131361795).
     */
    public static final class IdResources {
        /**
         * A constant variable, so a caller that writes IdResources.idA gets 2131361792 copied into
         * its own class file. A changed value here only reaches callers that are recompiled, and
         * reading this field does not initialize IdResources.
         */
        public static final int idA = 2131361792;
        public static final int idB = 2131361793;
        /**
         * Blank final, so Java rejects the class unless the static block below assigns idC exactly
         * once. Because idC is not a constant variable, it cannot be a switch case label or an
         * annotation element value, and each read fetches the field at run time.
         */
        public static final int idC;
        public static final int idD = 2131361796;
        public static final int idE = 2131361797;
        public static final int idF = 2131361798;
        public static final int idG = 2131361799;
        public static final int idH = 2131361800;
        public static final int idI = 2131361801;
        public static final int idJ = 2131361802;
        public static final int idK = 2131361803;
        public static final int idL = 2131361804;
        public static final int idM = 2131361805;
        public static final int idN = 2131361806;
        /**
         * The static block sets idO to 2131361807, between idN (2131361806) and idP (2131361808),
         * so declaration order still matches ascending value even though the assignment sits in
         * the block.
         */
        public static final int idO;
        public static final int idP = 2131361808;
        public static final int idQ = 2131361809;
        public static final int idR = 2131361810;
        public static final int idS = 2131361811;
        public static final int idT = 2131361812;
        /**
         * 2131361813 is the largest value in this file; every string and drawable value is
         * smaller.
         */
        public static final int idU = 2131361813;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Neither statement reads another field, so their order inside the block has no
            // effect. Removing either line stops compilation, since each blank static final must
            // be definitely assigned by the end of class initialization.
            idC = 2131361795;
            idO = 2131361807;
        }
    }

    /**
     * Values fall into five ascending bands that do not overlap. The 52 fields strA to strUpperZ,
     * named with no digit, span 2131296260 to 2131296341. Fields ending in 0 run from 2131296342
     * to 2131296617, those ending in 1 from 2131296623 to 2131296920, those ending in 2 from
     * 2131296921 to 2131297328, and those ending in 3 from 2131297330 to 2131297560. Within each
     * band the value rises with letter order, so no two fields in this class share a value.
     */
    public static final class StringResources {
        /**
         * strA and strB are consecutive (2131296260, 2131296261), but strC jumps to 2131296281. A
         * value therefore cannot be worked out from a neighbouring name and must be read from its
         * literal.
         */
        public static final int strA = 2131296260;
        public static final int strB = 2131296261;
        public static final int strC = 2131296281;
        public static final int strD = 2131296282;
        public static final int strE = 2131296285;
        public static final int strF = 2131296286;
        public static final int strG = 2131296287;
        public static final int strH = 2131296288;
        public static final int strI = 2131296289;
        public static final int strJ = 2131296290;
        public static final int strK = 2131296291;
        public static final int strL = 2131296292;
        public static final int strM = 2131296293;
        public static final int strN = 2131296294;
        public static final int strO = 2131296295;
        public static final int strP = 2131296296;
        public static final int strQ = 2131296297;
        public static final int strR = 2131296298;
        public static final int strS = 2131296299;
        public static final int strT = 2131296300;
        public static final int strU = 2131296301;
        public static final int strV = 2131296302;
        public static final int strW = 2131296303;
        public static final int strX = 2131296304;
        public static final int strY = 2131296305;
        public static final int strZ = 2131296306;
        public static final int strUpperA = 2131296307;
        public static final int strUpperB = 2131296308;
        public static final int strUpperC = 2131296309;
        public static final int strUpperD = 2131296310;
        public static final int strUpperE = 2131296311;
        public static final int strUpperF = 2131296312;
        public static final int strUpperG = 2131296313;
        public static final int strUpperH = 2131296314;
        public static final int strUpperI = 2131296315;
        public static final int strUpperJ = 2131296316;
        public static final int strUpperK = 2131296317;
        /**
         * strUpperL is 2131296327, ten above strUpperK (2131296317). From here to strUpperZ
         * (2131296341) the values are again consecutive, one per field.
         */
        public static final int strUpperL = 2131296327;
        public static final int strUpperM = 2131296328;
        public static final int strUpperN = 2131296329;
        public static final int strUpperO = 2131296330;
        public static final int strUpperP = 2131296331;
        public static final int strUpperQ = 2131296332;
        public static final int strUpperR = 2131296333;
        public static final int strUpperS = 2131296334;
        public static final int strUpperT = 2131296335;
        public static final int strUpperU = 2131296336;
        public static final int strUpperV = 2131296337;
        public static final int strUpperW = 2131296338;
        public static final int strUpperX = 2131296339;
        public static final int strUpperY = 2131296340;
        public static final int strUpperZ = 2131296341;
        /**
         * Fields from here are declared grouped by letter (strA0, strA1, strA2, strA3, then
         * strB0), but values are grouped by final digit, so declaration order is not value order.
         * For example, strA0 is 2131296342, strA1 is 2131296623, strA2 is 2131296921 and strA3 is
         * 2131297330.
         */
        public static final int strA0 = 2131296342;
        public static final int strA1 = 2131296623;
        public static final int strA2 = 2131296921;
        public static final int strA3 = 2131297330;
        public static final int strB0 = 2131296343;
        public static final int strB1 = 2131296624;
        public static final int strB2 = 2131296926;
        public static final int strB3 = 2131297331;
        public static final int strC0 = 2131296344;
        public static final int strC1 = 2131296628;
        public static final int strC2 = 2131296927;
        public static final int strC3 = 2131297332;
        public static final int strD0 = 2131296345;
        /**
         * Blank final that the static block sets to 2131296683. This keeps the band of fields
         * ending in 1 ascending between strC1 (2131296628) and strE1 (2131296684).
         */
        public static final int strD1;
        public static final int strD2 = 2131296937;
        public static final int strD3 = 2131297333;
        public static final int strE0 = 2131296349;
        public static final int strE1 = 2131296684;
        public static final int strE2 = 2131296940;
        public static final int strE3 = 2131297334;
        public static final int strF0 = 2131296358;
        public static final int strF1 = 2131296695;
        public static final int strF2 = 2131296942;
        public static final int strF3 = 2131297335;
        public static final int strG0 = 2131296362;
        public static final int strG1 = 2131296704;
        public static final int strG2 = 2131296943;
        public static final int strG3 = 2131297336;
        public static final int strH0 = 2131296367;
        public static final int strH1 = 2131296719;
        public static final int strH2 = 2131296952;
        public static final int strH3 = 2131297337;
        public static final int strI0 = 2131296373;
        public static final int strI1 = 2131296734;
        public static final int strI2 = 2131297040;
        public static final int strI3 = 2131297342;
        public static final int strJ0 = 2131296375;
        public static final int strJ1 = 2131296762;
        public static final int strJ2 = 2131297050;
        public static final int strJ3 = 2131297343;
        public static final int strK0 = 2131296411;
        public static final int strK1;
        public static final int strK2 = 2131297051;
        public static final int strK3 = 2131297344;
        public static final int strL0;
        public static final int strL1 = 2131296769;
        public static final int strL2 = 2131297059;
        public static final int strL3 = 2131297345;
        public static final int strM0 = 2131296443;
        public static final int strM1 = 2131296795;
        public static final int strM2 = 2131297138;
        public static final int strM3 = 2131297346;
        public static final int strN0 = 2131296451;
        public static final int strN1 = 2131296796;
        public static final int strN2 = 2131297139;
        public static final int strN3 = 2131297347;
        public static final int strO0 = 2131296452;
        public static final int strO1 = 2131296799;
        public static final int strO2 = 2131297140;
        public static final int strO3 = 2131297349;
        public static final int strP0 = 2131296453;
        public static final int strP1 = 2131296801;
        public static final int strP2 = 2131297154;
        public static final int strP3 = 2131297350;
        public static final int strQ0 = 2131296454;
        public static final int strQ1 = 2131296857;
        public static final int strQ2;
        public static final int strQ3 = 2131297352;
        public static final int strR0 = 2131296455;
        public static final int strR1 = 2131296861;
        public static final int strR2 = 2131297162;
        public static final int strR3 = 2131297353;
        public static final int strS0 = 2131296456;
        public static final int strS1 = 2131296867;
        public static final int strS2 = 2131297163;
        /**
         * strS3 through strX3 are all blank finals. The static block gives them 2131297354 to
         * 2131297359 in letter order, which fills the run between strR3 (2131297353) and strY3
         * (2131297361).
         */
        public static final int strS3;
        public static final int strT0 = 2131296457;
        public static final int strT1;
        public static final int strT2 = 2131297167;
        public static final int strT3;
        public static final int strU0 = 2131296458;
        public static final int strU1 = 2131296873;
        public static final int strU2 = 2131297174;
        public static final int strU3;
        public static final int strV0 = 2131296459;
        public static final int strV1;
        public static final int strV2 = 2131297176;
        public static final int strV3;
        /**
         * strW0 and strW1 are both blank, set to 2131296467 and 2131296875, while strW2 is the
         * constant 2131297177. One letter can therefore mix constant variables with fields read at
         * run time.
         */
        public static final int strW0;
        public static final int strW1;
        public static final int strW2 = 2131297177;
        public static final int strW3;
        public static final int strX0 = 2131296471;
        public static final int strX1;
        public static final int strX2 = 2131297178;
        public static final int strX3;
        public static final int strY0 = 2131296472;
        public static final int strY1;
        public static final int strY2 = 2131297179;
        public static final int strY3 = 2131297361;
        public static final int strZ0 = 2131296473;
        public static final int strZ1;
        public static final int strZ2 = 2131297180;
        public static final int strZ3 = 2131297367;
        public static final int strUpperA0;
        public static final int strUpperA1;
        public static final int strUpperA2 = 2131297181;
        public static final int strUpperA3 = 2131297368;
        public static final int strUpperB0 = 2131296486;
        public static final int strUpperB1;
        public static final int strUpperB2 = 2131297185;
        public static final int strUpperB3 = 2131297375;
        public static final int strUpperC0 = 2131296487;
        public static final int strUpperC1;
        public static final int strUpperC2 = 2131297186;
        public static final int strUpperC3 = 2131297377;
        public static final int strUpperD0 = 2131296488;
        public static final int strUpperD1;
        public static final int strUpperD2 = 2131297187;
        public static final int strUpperD3 = 2131297378;
        public static final int strUpperE0 = 2131296499;
        public static final int strUpperE1 = 2131296885;
        public static final int strUpperE2 = 2131297189;
        public static final int strUpperE3;
        public static final int strUpperF0 = 2131296507;
        public static final int strUpperF1 = 2131296886;
        public static final int strUpperF2 = 2131297196;
        public static final int strUpperF3 = 2131297381;
        public static final int strUpperG0 = 2131296508;
        public static final int strUpperG1;
        public static final int strUpperG2 = 2131297197;
        public static final int strUpperG3 = 2131297382;
        public static final int strUpperH0;
        public static final int strUpperH1;
        public static final int strUpperH2 = 2131297198;
        public static final int strUpperH3 = 2131297383;
        public static final int strUpperI0 = 2131296513;
        public static final int strUpperI1;
        public static final int strUpperI2 = 2131297199;
        public static final int strUpperI3 = 2131297384;
        public static final int strUpperJ0;
        public static final int strUpperJ1;
        public static final int strUpperJ2 = 2131297207;
        public static final int strUpperJ3 = 2131297385;
        public static final int strUpperK0;
        public static final int strUpperK1;
        public static final int strUpperK2 = 2131297209;
        public static final int strUpperK3 = 2131297483;
        public static final int strUpperL0 = 2131296516;
        public static final int strUpperL1 = 2131296892;
        public static final int strUpperL2 = 2131297247;
        public static final int strUpperL3 = 2131297484;
        public static final int strUpperM0 = 2131296521;
        public static final int strUpperM1 = 2131296893;
        public static final int strUpperM2 = 2131297257;
        public static final int strUpperM3 = 2131297491;
        public static final int strUpperN0 = 2131296538;
        public static final int strUpperN1;
        /**
         * strUpperN2, strUpperO2 and strUpperP2 all come from the static block as 2131297259,
         * 2131297261 and 2131297262. These lie between strUpperM2 (2131297257) and strUpperQ2
         * (2131297266), keeping the band of fields ending in 2 ascending.
         */
        public static final int strUpperN2;
        public static final int strUpperN3 = 2131297492;
        public static final int strUpperO0 = 2131296544;
        public static final int strUpperO1 = 2131296895;
        public static final int strUpperO2;
        public static final int strUpperO3;
        public static final int strUpperP0 = 2131296567;
        public static final int strUpperP1;
        public static final int strUpperP2;
        public static final int strUpperP3 = 2131297513;
        public static final int strUpperQ0 = 2131296585;
        public static final int strUpperQ1;
        public static final int strUpperQ2 = 2131297266;
        public static final int strUpperQ3 = 2131297526;
        public static final int strUpperR0 = 2131296586;
        public static final int strUpperR1;
        public static final int strUpperR2 = 2131297267;
        public static final int strUpperR3 = 2131297532;
        public static final int strUpperS0 = 2131296588;
        public static final int strUpperS1;
        public static final int strUpperS2 = 2131297270;
        /**
         * strUpperS3 (2131297560) is the highest value in this class. No field ending in 3 exists
         * for strUpperT to strUpperZ, so from strUpperT0 on, each letter has only its fields
         * ending in 0, 1 and 2.
         */
        public static final int strUpperS3 = 2131297560;
        public static final int strUpperT0 = 2131296590;
        public static final int strUpperT1;
        public static final int strUpperT2 = 2131297271;
        public static final int strUpperU0 = 2131296593;
        public static final int strUpperU1 = 2131296901;
        public static final int strUpperU2 = 2131297272;
        public static final int strUpperV0 = 2131296596;
        public static final int strUpperV1 = 2131296907;
        public static final int strUpperV2 = 2131297287;
        public static final int strUpperW0 = 2131296601;
        public static final int strUpperW1 = 2131296915;
        public static final int strUpperW2 = 2131297298;
        public static final int strUpperX0 = 2131296604;
        public static final int strUpperX1 = 2131296916;
        public static final int strUpperX2 = 2131297299;
        public static final int strUpperY0 = 2131296616;
        public static final int strUpperY1 = 2131296919;
        public static final int strUpperY2 = 2131297300;
        public static final int strUpperZ0 = 2131296617;
        public static final int strUpperZ1 = 2131296920;
        /**
         * 2131297328 tops the band of fields ending in 2 and sits just below strA3 (2131297330). A
         * new field in that band has to stay under 2131297330 to keep the bands apart.
         */
        public static final int strUpperZ2 = 2131297328;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Each blank final declared above in StringResources is assigned here exactly once, 41
            // in all. The statements run in textual order when the class initializes. None reads
            // another field, so this order, which differs from declaration order, changes no
            // result.
            strUpperA0 = 2131296481;
            strUpperA1 = 2131296881;
            strUpperB1 = 2131296882;
            strUpperC1 = 2131296883;
            strUpperD1 = 2131296884;
            strUpperE3 = 2131297380;
            strUpperG1 = 2131296887;
            strUpperH0 = 2131296512;
            strUpperH1 = 2131296888;
            strUpperI1 = 2131296889;
            strUpperJ0 = 2131296514;
            strUpperJ1 = 2131296890;
            strUpperK0 = 2131296515;
            strUpperK1 = 2131296891;
            strUpperN1 = 2131296894;
            strUpperN2 = 2131297259;
            strUpperO2 = 2131297261;
            strUpperO3 = 2131297509;
            strUpperP1 = 2131296896;
            strUpperP2 = 2131297262;
            strUpperQ1 = 2131296897;
            strUpperR1 = 2131296898;
            strUpperS1 = 2131296899;
            strUpperT1 = 2131296900;
            // strD1 = 2131296683 is one below strE1 (2131296684), a constant declared just after
            // it, so the value fits the letter order of its band.
            strD1 = 2131296683;
            strK1 = 2131296763;
            strL0 = 2131296415;
            strQ2 = 2131297155;
            strS3 = 2131297354;
            strT1 = 2131296872;
            strT3 = 2131297355;
            strU3 = 2131297356;
            strV1 = 2131296874;
            strV3 = 2131297357;
            strW0 = 2131296467;
            strW1 = 2131296875;
            strW3 = 2131297358;
            strX1 = 2131296876;
            strX3 = 2131297359;
            strY1 = 2131296878;
            strZ1 = 2131296880;
        }
    }

    /**
     * Fields are declared interleaved by letter (drawableA, drawableA0, drawableA1), but values
     * form three ascending bands. Names with no digit run from 2131230726 to 2131230777 with no
     * number skipped, names ending in 0 run from 2131230778 to 2131230900, and names ending in 1
     * run from 2131230901 to 2131230981. The bands do not overlap, so no two fields here share a
     * value.
     */
    public static final class DrawableResources {
        /**
         * drawableA opens the band with no digit, and each next such name is one higher. For
         * example, drawableZ is 2131230751 (726 + 25 in the last digits) and drawableUpperZ is
         * 2131230777 (726 + 51).
         */
        public static final int drawableA = 2131230726;
        public static final int drawableA0 = 2131230778;
        /**
         * drawableA1 (2131230901) is one above drawableUpperZ0 (2131230900), the top of the band
         * ending in 0, so the two bands meet without overlapping.
         */
        public static final int drawableA1 = 2131230901;
        public static final int drawableB = 2131230727;
        public static final int drawableB0 = 2131230779;
        public static final int drawableB1 = 2131230902;
        public static final int drawableC = 2131230728;
        public static final int drawableC0 = 2131230780;
        /**
         * Blank final set to 2131230932 in the static block. That is 30 above drawableB1
         * (2131230902) and one below drawableD1 (2131230933).
         */
        public static final int drawableC1;
        public static final int drawableD = 2131230729;
        public static final int drawableD0 = 2131230781;
        public static final int drawableD1 = 2131230933;
        public static final int drawableE = 2131230730;
        public static final int drawableE0 = 2131230782;
        public static final int drawableE1;
        public static final int drawableF = 2131230731;
        public static final int drawableF0 = 2131230783;
        public static final int drawableF1 = 2131230935;
        public static final int drawableG = 2131230732;
        public static final int drawableG0 = 2131230784;
        public static final int drawableG1 = 2131230936;
        public static final int drawableH = 2131230733;
        public static final int drawableH0 = 2131230785;
        public static final int drawableH1 = 2131230937;
        public static final int drawableI = 2131230734;
        public static final int drawableI0 = 2131230786;
        public static final int drawableI1 = 2131230938;
        public static final int drawableJ = 2131230735;
        public static final int drawableJ0 = 2131230787;
        public static final int drawableJ1 = 2131230939;
        public static final int drawableK = 2131230736;
        public static final int drawableK0 = 2131230788;
        public static final int drawableK1;
        public static final int drawableL = 2131230737;
        public static final int drawableL0 = 2131230789;
        public static final int drawableL1;
        public static final int drawableM = 2131230738;
        public static final int drawableM0 = 2131230790;
        public static final int drawableM1 = 2131230942;
        public static final int drawableN = 2131230739;
        public static final int drawableN0 = 2131230791;
        public static final int drawableN1;
        public static final int drawableO = 2131230740;
        public static final int drawableO0 = 2131230792;
        public static final int drawableO1 = 2131230944;
        public static final int drawableP = 2131230741;
        public static final int drawableP0 = 2131230793;
        public static final int drawableP1 = 2131230945;
        public static final int drawableQ = 2131230742;
        public static final int drawableQ0 = 2131230794;
        public static final int drawableQ1 = 2131230946;
        public static final int drawableR = 2131230743;
        public static final int drawableR0 = 2131230795;
        public static final int drawableR1 = 2131230947;
        public static final int drawableS = 2131230744;
        public static final int drawableS0 = 2131230796;
        public static final int drawableS1;
        public static final int drawableT = 2131230745;
        public static final int drawableT0 = 2131230797;
        public static final int drawableT1 = 2131230949;
        public static final int drawableU = 2131230746;
        public static final int drawableU0 = 2131230798;
        public static final int drawableU1 = 2131230950;
        public static final int drawableV = 2131230747;
        public static final int drawableV0 = 2131230799;
        public static final int drawableV1 = 2131230951;
        public static final int drawableW = 2131230748;
        public static final int drawableW0 = 2131230800;
        public static final int drawableW1 = 2131230952;
        public static final int drawableX = 2131230749;
        public static final int drawableX0 = 2131230801;
        public static final int drawableX1 = 2131230953;
        public static final int drawableY = 2131230750;
        public static final int drawableY0 = 2131230802;
        public static final int drawableY1 = 2131230954;
        public static final int drawableZ = 2131230751;
        public static final int drawableZ0 = 2131230803;
        public static final int drawableZ1 = 2131230955;
        public static final int drawableUpperA = 2131230752;
        public static final int drawableUpperA0 = 2131230804;
        public static final int drawableUpperA1 = 2131230956;
        public static final int drawableUpperB = 2131230753;
        public static final int drawableUpperB0 = 2131230805;
        public static final int drawableUpperB1 = 2131230957;
        public static final int drawableUpperC = 2131230754;
        public static final int drawableUpperC0 = 2131230806;
        public static final int drawableUpperC1 = 2131230958;
        public static final int drawableUpperD = 2131230755;
        public static final int drawableUpperD0 = 2131230807;
        public static final int drawableUpperD1 = 2131230959;
        public static final int drawableUpperE = 2131230756;
        public static final int drawableUpperE0 = 2131230808;
        public static final int drawableUpperE1 = 2131230960;
        public static final int drawableUpperF = 2131230757;
        public static final int drawableUpperF0 = 2131230809;
        /**
         * 2131230979 is 19 above drawableUpperE1 (2131230960). drawableUpperG1 and drawableUpperH1
         * then follow by one each, and drawableUpperH1 (2131230981) is the last field ending in 1.
         */
        public static final int drawableUpperF1 = 2131230979;
        public static final int drawableUpperG = 2131230758;
        public static final int drawableUpperG0 = 2131230810;
        public static final int drawableUpperG1 = 2131230980;
        public static final int drawableUpperH = 2131230759;
        public static final int drawableUpperH0 = 2131230811;
        public static final int drawableUpperH1 = 2131230981;
        public static final int drawableUpperI = 2131230760;
        /**
         * From drawableUpperI on, no letter has a field ending in 1. drawableUpperI0 is
         * 2131230813, two above drawableUpperH0 (2131230811), the first number skipped in a band
         * whose values were consecutive up to here.
         */
        public static final int drawableUpperI0 = 2131230813;
        public static final int drawableUpperJ = 2131230761;
        public static final int drawableUpperJ0 = 2131230814;
        public static final int drawableUpperK = 2131230762;
        /**
         * 2131230859 is 45 above drawableUpperJ0 (2131230814). From here to drawableUpperZ0,
         * values still rise with letter order but with uneven steps.
         */
        public static final int drawableUpperK0 = 2131230859;
        public static final int drawableUpperL = 2131230763;
        public static final int drawableUpperL0 = 2131230860;
        public static final int drawableUpperM = 2131230764;
        public static final int drawableUpperM0 = 2131230861;
        public static final int drawableUpperN = 2131230765;
        public static final int drawableUpperN0 = 2131230862;
        public static final int drawableUpperO = 2131230766;
        public static final int drawableUpperO0 = 2131230865;
        public static final int drawableUpperP = 2131230767;
        public static final int drawableUpperP0 = 2131230866;
        public static final int drawableUpperQ = 2131230768;
        public static final int drawableUpperQ0 = 2131230867;
        public static final int drawableUpperR = 2131230769;
        public static final int drawableUpperR0 = 2131230868;
        public static final int drawableUpperS = 2131230770;
        /**
         * Blank final set to 2131230877 in the static block. That is above drawableUpperR0
         * (2131230868) and one below drawableUpperT0 (2131230878), so the band stays ascending by
         * letter.
         */
        public static final int drawableUpperS0;
        public static final int drawableUpperT = 2131230771;
        public static final int drawableUpperT0 = 2131230878;
        public static final int drawableUpperU = 2131230772;
        public static final int drawableUpperU0 = 2131230879;
        public static final int drawableUpperV = 2131230773;
        public static final int drawableUpperV0 = 2131230880;
        public static final int drawableUpperW = 2131230774;
        /**
         * The static block sets this to 2131230881, between drawableUpperV0 (2131230880) and
         * drawableUpperX0 (2131230882).
         */
        public static final int drawableUpperW0;
        public static final int drawableUpperX = 2131230775;
        public static final int drawableUpperX0 = 2131230882;
        public static final int drawableUpperY = 2131230776;
        public static final int drawableUpperY0 = 2131230899;
        public static final int drawableUpperZ = 2131230777;
        public static final int drawableUpperZ0 = 2131230900;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // The eight blank finals of DrawableResources are assigned here, each exactly once. A
            // blank final added above without a line here, or with two lines, stops the class from
            // compiling.
            drawableUpperS0 = 2131230877;
            drawableUpperW0 = 2131230881;
            // The band ending in 1 runs one value per letter from drawableC1 (2131230932) to
            // drawableUpperE1 (2131230960), 29 fields for 29 numbers. drawableC1, drawableE1,
            // drawableK1, drawableL1, drawableN1 and drawableS1 therefore take 2131230932,
            // 2131230934, 2131230940, 2131230941, 2131230943 and 2131230948, each matching its
            // letter position.
            drawableC1 = 2131230932;
            drawableE1 = 2131230934;
            drawableK1 = 2131230940;
            drawableL1 = 2131230941;
            drawableN1 = 2131230943;
            drawableS1 = 2131230948;
        }
    }
}
