/*
 * Groups integer constants in three nested holder classes. No values are computed, and the only
 * link between the classes is that Styleable.indexes repeats the Attrs values.
 */
package app.resources2;

public final class Resources2 {
    /**
     * Nine values, each exactly one greater than the one before.
     */
    public static final class Attrs {
        public static final int attrA = 2130969237;
        public static final int attrB = 2130969238;
        public static final int attrC = 2130969239;
        public static final int attrD = 2130969240;
        public static final int attrE = 2130969241;
        public static final int attrF = 2130969242;
        public static final int attrG = 2130969243;
        public static final int attrH = 2130969244;
        public static final int attrI = 2130969245;

    }

    /**
     * Six ascending values with uneven gaps, unlike the consecutive Attrs run.
     */
    public static final class Ids {
        public static final int itemA = 2131296443;
        public static final int itemB = 2131296769;
        public static final int itemC = 2131296925;
        public static final int itemD = 2131297042;
        public static final int itemE = 2131297138;
        public static final int itemF = 2131297512;

    }

    /**
     * Each index constant is a position in indexes, and together they cover 0 through 8 once each.
     * The names do not follow numeric order: indexOne is 0 and indexZero is 3, so read the
     * assigned value, not the name.
     */
    public static final class Styleable {
        public static final int indexOne = 0;
        public static final int indexTwo = 1;
        public static final int indexThree = 2;
        public static final int indexZero = 3;
        public static final int indexFour = 4;
        public static final int indexFive = 5;
        public static final int indexSix = 6;
        public static final int indexSeven = 7;
        public static final int indexEight = 8;
        /**
         * Holds attrA through attrI in declaration order, so indexes[indexZero], which is position
         * 3, equals attrD.
         */
        public static final int[] indexes = new int[]{2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245};
    }

}
