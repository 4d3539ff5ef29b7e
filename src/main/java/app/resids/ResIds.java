/*
 * Holds Android resource ids as int constants grouped by kind: view ids, one style id, attribute
 * ids, and Styleable arrays of attribute ids with an index constant per entry. Nothing here is
 * computed. Each Styleable array repeats, as literals, the values of the AttrIds fields named in
 * its index constants, so changing an AttrIds value means changing every array that holds it.
 * Every array is in ascending order; inserting a value must keep that order and renumber the later
 * index constants.
 */
package app.resids;

public final class ResIds {

    // field names carry the entry number of each resource id
    public static final class ViewIds {
        /**
         * The gap between any two values equals the gap between their hex suffixes: viewId0010 is
         * 4 above viewId000c, as 0x10 minus 0x0c is 4, and viewId001c is 16 above it.
         */
        public static final int viewId000c = 2131296268;
        public static final int viewId000d = 2131296269;
        public static final int viewId0010 = 2131296272;
        public static final int viewId0017 = 2131296279;
        public static final int viewId001c = 2131296284;
    }

    public static final class StyleRes {
        /**
         * The only style id; no other nested class here refers to it.
         */
        public static final int styleValue = 2131755067;
    }

    public static final class AttrIds {
        /**
         * attr0207 and attr0208 are consecutive values and appear only in twoAttrs.
         */
        public static final int attr0207 = 2130969095;
        public static final int attr0208 = 2130969096;
        /**
         * attr02c4 to attr02eb are forty consecutive values, one per hex suffix, so attr02eb is
         * 2130969284 plus 39. The step from attr0208 up to attr02c4 follows the same rule, with a
         * gap of 188.
         */
        public static final int attr02c4 = 2130969284;
        public static final int attr02c5 = 2130969285;
        public static final int attr02c6 = 2130969286;
        public static final int attr02c7 = 2130969287;
        public static final int attr02c8 = 2130969288;
        public static final int attr02c9 = 2130969289;
        public static final int attr02ca = 2130969290;
        public static final int attr02cb = 2130969291;
        public static final int attr02cc = 2130969292;
        public static final int attr02cd = 2130969293;
        public static final int attr02ce = 2130969294;
        public static final int attr02cf = 2130969295;
        public static final int attr02d0 = 2130969296;
        public static final int attr02d1 = 2130969297;
        public static final int attr02d2 = 2130969298;
        public static final int attr02d3 = 2130969299;
        public static final int attr02d4 = 2130969300;
        public static final int attr02d5 = 2130969301;
        public static final int attr02d6 = 2130969302;
        public static final int attr02d7 = 2130969303;
        public static final int attr02d8 = 2130969304;
        public static final int attr02d9 = 2130969305;
        public static final int attr02da = 2130969306;
        public static final int attr02db = 2130969307;
        public static final int attr02dc = 2130969308;
        public static final int attr02dd = 2130969309;
        public static final int attr02de = 2130969310;
        public static final int attr02df = 2130969311;
        public static final int attr02e0 = 2130969312;
        public static final int attr02e1 = 2130969313;
        public static final int attr02e2 = 2130969314;
        public static final int attr02e3 = 2130969315;
        public static final int attr02e4 = 2130969316;
        public static final int attr02e5 = 2130969317;
        public static final int attr02e6 = 2130969318;
        public static final int attr02e7 = 2130969319;
        public static final int attr02e8 = 2130969320;
        public static final int attr02e9 = 2130969321;
        public static final int attr02ea = 2130969322;
        public static final int attr02eb = 2130969323;
    }

    // each index constant is the position of an attribute in the array declared before it
    public static final class Styleable {

        /**
         * Holds the values of attr02c4, attr02c5 and attr02e7 in that order. An attribute's index
         * in any array is its position there, not its AttrIds suffix.
         */
        public static final int[] threeAttrsWith02c5 = new int[]{2130969284, 2130969285, 2130969319};
        public static final int threeAttrsWith02c5_attr02c4 = 0;
        public static final int threeAttrsWith02c5_attr02c5 = 1;
        public static final int threeAttrsWith02c5_attr02e7 = 2;

        /**
         * Same shape as threeAttrsWith02c5 but with attr02d3 in the middle; attr02c4 and attr02e7
         * keep indices 0 and 2.
         */
        public static final int[] threeAttrsWith02d3 = new int[]{2130969284, 2130969299, 2130969319};
        public static final int threeAttrsWith02d3_attr02c4 = 0;
        public static final int threeAttrsWith02d3_attr02d3 = 1;
        public static final int threeAttrsWith02d3_attr02e7 = 2;

        /**
         * Eleven values: attr02c4, attr02c5, attr02c9 to attr02ce, attr02de, attr02e7 and
         * attr02ea.
         */
        public static final int[] elevenAttrs = new int[]{2130969284, 2130969285, 2130969289, 2130969290,
                2130969291, 2130969292, 2130969293, 2130969294, 2130969310, 2130969319, 2130969322};
        public static final int elevenAttrs_attr02c4 = 0;
        public static final int elevenAttrs_attr02c5 = 1;
        public static final int elevenAttrs_attr02c9 = 2;
        public static final int elevenAttrs_attr02ca = 3;
        public static final int elevenAttrs_attr02cb = 4;
        public static final int elevenAttrs_attr02cc = 5;
        public static final int elevenAttrs_attr02cd = 6;
        public static final int elevenAttrs_attr02ce = 7;
        public static final int elevenAttrs_attr02de = 8;
        public static final int elevenAttrs_attr02e7 = 9;
        public static final int elevenAttrs_attr02ea = 10;

        /**
         * Holds all eleven values of elevenAttrs plus attr02d4, attr02e9 and attr02eb. The inserts
         * shift shared entries, so attr02de is at 8 in elevenAttrs but 9 here, and attr02e7 is at
         * 9 there but 10 here.
         */
        public static final int[] fourteenAttrs = new int[]{2130969284, 2130969285, 2130969289, 2130969290,
                2130969291, 2130969292, 2130969293, 2130969294, 2130969300, 2130969310, 2130969319, 2130969321,
                2130969322, 2130969323};
        public static final int fourteenAttrs_attr02c4 = 0;
        public static final int fourteenAttrs_attr02c5 = 1;
        public static final int fourteenAttrs_attr02c9 = 2;
        public static final int fourteenAttrs_attr02ca = 3;
        public static final int fourteenAttrs_attr02cb = 4;
        public static final int fourteenAttrs_attr02cc = 5;
        public static final int fourteenAttrs_attr02cd = 6;
        public static final int fourteenAttrs_attr02ce = 7;
        public static final int fourteenAttrs_attr02d4 = 8;
        public static final int fourteenAttrs_attr02de = 9;
        public static final int fourteenAttrs_attr02e7 = 10;
        public static final int fourteenAttrs_attr02e9 = 11;
        public static final int fourteenAttrs_attr02ea = 12;
        public static final int fourteenAttrs_attr02eb = 13;

        /**
         * Twenty-seven values that share only attr02c4 and attr02e7 with elevenAttrs and
         * fourteenAttrs. It leaves out attr02c5, attr02c9 to attr02ce, attr02d3, attr02d4,
         * attr02de, attr02e9, attr02ea and attr02eb.
         */
        public static final int[] twentySevenAttrs = new int[]{2130969284, 2130969286, 2130969287, 2130969288,
                2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969302, 2130969303, 2130969304,
                2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969311, 2130969312, 2130969313,
                2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320};
        public static final int twentySevenAttrs_attr02c4 = 0;
        public static final int twentySevenAttrs_attr02c6 = 1;
        public static final int twentySevenAttrs_attr02c7 = 2;
        public static final int twentySevenAttrs_attr02c8 = 3;
        public static final int twentySevenAttrs_attr02cf = 4;
        public static final int twentySevenAttrs_attr02d0 = 5;
        public static final int twentySevenAttrs_attr02d1 = 6;
        public static final int twentySevenAttrs_attr02d2 = 7;
        public static final int twentySevenAttrs_attr02d5 = 8;
        public static final int twentySevenAttrs_attr02d6 = 9;
        public static final int twentySevenAttrs_attr02d7 = 10;
        public static final int twentySevenAttrs_attr02d8 = 11;
        public static final int twentySevenAttrs_attr02d9 = 12;
        public static final int twentySevenAttrs_attr02da = 13;
        public static final int twentySevenAttrs_attr02db = 14;
        public static final int twentySevenAttrs_attr02dc = 15;
        public static final int twentySevenAttrs_attr02dd = 16;
        public static final int twentySevenAttrs_attr02df = 17;
        public static final int twentySevenAttrs_attr02e0 = 18;
        public static final int twentySevenAttrs_attr02e1 = 19;
        public static final int twentySevenAttrs_attr02e2 = 20;
        public static final int twentySevenAttrs_attr02e3 = 21;
        public static final int twentySevenAttrs_attr02e4 = 22;
        public static final int twentySevenAttrs_attr02e5 = 23;
        public static final int twentySevenAttrs_attr02e6 = 24;
        /**
         * attr02e7 sits at index 25 here, 2 in both three-entry arrays, 9 in elevenAttrs and 10 in
         * fourteenAttrs. Each read must use the constant prefixed with its own array's name.
         */
        public static final int twentySevenAttrs_attr02e7 = 25;
        public static final int twentySevenAttrs_attr02e8 = 26;

        /**
         * The only array built from attr0207 and attr0208, and the only one holding neither
         * attr02c4 nor attr02e7.
         */
        public static final int[] twoAttrs = new int[]{2130969095, 2130969096};
        public static final int twoAttrs_attr0207 = 0;
        public static final int twoAttrs_attr0208 = 1;
    }

}
