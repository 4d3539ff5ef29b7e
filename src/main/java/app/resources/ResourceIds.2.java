/*
 * Holds integer constants and int arrays as public static final fields of a nested holder, with no
 * methods and no state beyond the fields. Callers read them as ResourceIds.AttrIndices plus a
 * field name. Fields with an initializer are compile-time constants that javac copies into each
 * class that uses them. The rest are read from the holder at run time. The initialized values
 * repeat in groups of roughly sixteen to nineteen fields, and several number runs climb by one
 * from each group to the next.
 */
package app.resources;

/**
 * Being final, the outer class cannot be subclassed. It declares nothing of its own and serves
 * only as the namespace that qualifies AttrIndices.
 */
public final class ResourceIds {
    // Constant indices and index arrays.
    public static final class AttrIndices {
        /**
         * final fixes only which array each of these fields refers to. The elements stay writable,
         * and every reader shares the one array object, so writing an element changes what all
         * callers see.
         */
        public static final int[] array1;
        public static final int[] array2;
        public static final int[] array3;
        public static final int[] array4;
        public static final int[] array5;
        public static final int[] array6;
        public static final int[] array7;
        public static final int[] array8;
        public static final int[] array9;
        public static final int[] array10;
        public static final int[] array11;
        public static final int[] array12;
        public static final int[] array13;
        public static final int[] array14;
        public static final int[] array15;
        public static final int[] array16;
        public static final int[] array17;
        public static final int[] array18;
        public static final int[] array19;
        public static final int[] array20;
        public static final int[] array21;
        public static final int[] array22;
        public static final int[] array23;
        public static final int[] array24;
        public static final int[] array25;
        public static final int[] array26;
        public static final int[] array27;
        public static final int[] array28;
        public static final int[] array29;
        public static final int[] array30;
        public static final int[] array31;
        public static final int[] array32;
        public static final int[] array33;
        public static final int[] array34;
        public static final int[] array35;
        public static final int[] array36;
        public static final int[] array37;
        public static final int[] array38;
        public static final int[] array39;
        public static final int[] array40;
        public static final int[] array41;
        public static final int[] array42;
        public static final int[] array43;
        public static final int[] array44;
        public static final int[] array45;
        public static final int[] array46;
        public static final int[] array47;
        public static final int[] array48;
        public static final int[] array49;
        public static final int[] array50;
        public static final int[] array51;
        public static final int[] array52;
        public static final int[] array53;
        public static final int[] array54;
        public static final int[] array55;
        public static final int[] array56;
        public static final int[] array57;
        public static final int[] array58;
        public static final int[] array59;
        public static final int[] array60;
        public static final int[] array61;
        public static final int[] array62;
        public static final int[] array63;
        public static final int[] array64;
        public static final int[] array65;
        public static final int[] array66;
        public static final int[] array67;
        public static final int[] array68;
        public static final int[] array69;
        public static final int[] array70;
        public static final int[] array71;
        public static final int[] array72;
        public static final int[] array73;
        public static final int[] array74;
        public static final int[] array75;
        public static final int[] array76;
        public static final int[] array77;
        public static final int[] array78;
        public static final int[] array79;
        public static final int[] array80;
        public static final int[] array81;
        public static final int[] array82;
        public static final int[] array83;
        public static final int[] array84;
        public static final int[] array85;
        public static final int[] array86;
        public static final int[] array87;
        public static final int[] array88;
        public static final int[] array89;
        public static final int[] array90;
        public static final int[] array91;
        public static final int[] array92;
        public static final int[] array93;
        public static final int[] array94;
        /**
         * value1 and value2 open a pattern that runs to the end of the class. Each group starts
         * with a pair whose second value is 52 more than the first, and each later pair adds one
         * to both: 42/94, then 43/95 at value17 and value18, and so on up to 54/106.
         */
        public static final int value1 = 42;
        /**
         * Because value1 and value2 have constant initializers, javac copies 42 and 94 into every
         * class that reads them. Editing either number takes effect in a caller only after that
         * caller is recompiled as well.
         */
        public static final int value2 = 94;
        /**
         * A field like this, with no initializer on its declaration, is not a constant variable
         * under Java's rules. It is never inlined, so callers fetch it through the class at run
         * time, and the first such access triggers the holder's class initialization.
         */
        public static final int value3;
        public static final int value4;
        public static final int value5;
        public static final int value6;
        /**
         * value7 and value9 both hold 7. Equal constants cannot both be case labels in one switch
         * statement, so code that switches on these fields can use only one field from each equal
         * pair.
         */
        public static final int value7 = 7;
        public static final int value8;
        public static final int value9 = 7;
        public static final int value10;
        public static final int value11;
        public static final int value12;
        public static final int value13;
        /**
         * value14 and value16 both hold 13. This equal pair recurs in each later group, one higher
         * each time: 14/14 at value33 and value35, 15/15 at value50 and value52, and so on up to
         * 20/20 at value135 and value137.
         */
        public static final int value14 = 13;
        /**
         * value15, value34 and value51 hold 1, 2 and 3, one step per group. The run does not carry
         * on unchanged: the next group holds 2 at both value62 and value66.
         */
        public static final int value15 = 1;
        public static final int value16 = 13;
        public static final int value17 = 43;
        public static final int value18 = 95;
        public static final int value19;
        public static final int value20;
        public static final int value21;
        public static final int value22;
        /**
         * value23 = 8 follows value7 = 7 from the group before. The run continues one per group
         * with 9 at value42, 10 at value59 and 11 at value75.
         */
        public static final int value23 = 8;
        public static final int value24;
        public static final int value25;
        public static final int value26 = 8;
        /**
         * value27 and value32 both hold 0. Like the many fields holding 0, 1 or 2, a value read
         * from them does not by itself tell which field it came from.
         */
        public static final int value27 = 0;
        public static final int value28;
        public static final int value29;
        public static final int value30;
        public static final int value31;
        public static final int value32 = 0;
        public static final int value33 = 14;
        public static final int value34 = 2;
        public static final int value35 = 14;
        public static final int value36 = 44;
        public static final int value37 = 96;
        public static final int value38;
        public static final int value39;
        public static final int value40;
        public static final int value41;
        public static final int value42 = 9;
        public static final int value43;
        public static final int value44;
        public static final int value45 = 1;
        public static final int value46;
        public static final int value47;
        public static final int value48;
        public static final int value49 = 1;
        public static final int value50 = 15;
        public static final int value51 = 3;
        public static final int value52 = 15;
        /**
         * From here the equal pair described at value14 ends. value153 holds 21 while value154 has
         * no initializer, and later groups keep a single number of that run: 22 at value169, 23 at
         * value187 and 24 at value205.
         */
        public static final int value53 = 45;
        public static final int value54 = 97;
        public static final int value55;
        public static final int value56;
        public static final int value57;
        public static final int value58;
        /**
         * value159 = 13 and value161 = 17 differ by 4. The next group keeps that gap, with 14 and
         * 18 at value177 and value179.
         */
        public static final int value59 = 10;
        public static final int value60;
        public static final int value61;
        public static final int value62 = 2;
        public static final int value63 = 0;
        public static final int value64;
        public static final int value65;
        public static final int value66 = 2;
        public static final int value67 = 16;
        public static final int value68 = 16;
        public static final int value69 = 46;
        public static final int value70 = 98;
        /**
         * value171 = 0 begins a run of 0, 1, 2 at value171, value189 and value207. A parallel run
         * of 0, 1, 2 sits at value176, value194 and value211.
         */
        public static final int value71;
        public static final int value72;
        public static final int value73;
        public static final int value74;
        public static final int value75 = 11;
        public static final int value76;
        public static final int value77;
        public static final int value78;
        public static final int value79 = 3;
        public static final int value80 = 1;
        public static final int value81;
        public static final int value82;
        public static final int value83;
        public static final int value84 = 17;
        public static final int value85;
        public static final int value86 = 17;
        public static final int value87 = 47;
        public static final int value88 = 99;
        public static final int value89;
        public static final int value90;
        public static final int value91;
        public static final int value92;
        public static final int value93;
        public static final int value94;
        public static final int value95;
        /**
         * value96 = 4 starts a run separate from the 7 to 11 run above. It rises one per group: 5
         * at value113, 6 at value130, 7 at value147, 8 at value163, 9 at value182, 10 at value200
         * and 11 at value216.
         */
        public static final int value96 = 4;
        public static final int value97 = 2;
        public static final int value98;
        public static final int value99;
        public static final int value100;
        public static final int value101 = 0;
        public static final int value102 = 18;
        public static final int value103;
        public static final int value104 = 18;
        public static final int value105 = 48;
        public static final int value106 = 100;
        public static final int value107;
        /**
         * value208 and value209, 54 and 106, are the last pair of the run that keeps its two
         * members 52 apart.
         */
        public static final int value108;
        public static final int value109;
        public static final int value110 = 0;
        public static final int value111;
        public static final int value112;
        public static final int value113 = 5;
        public static final int value114;
        public static final int value115;
        public static final int value116;
        public static final int value117 = 19;
        public static final int value118;
        public static final int value119 = 19;
        /**
         * value220 = 4 ends a run of 2, 3, 4 at value186, value204 and value220. Like every
         * initialized int here, it is inlined into callers, so changing it requires recompiling
         * them.
         */
        public static final int value120 = 49;
        public static final int value121 = 101;
        public static final int value122;
        public static final int value123;
        public static final int value124;
        public static final int value125;
        public static final int value126 = 1;
        public static final int value127;
        public static final int value128;
        public static final int value129;
        public static final int value130 = 6;
        public static final int value131;
        public static final int value132;
        public static final int value133;
        public static final int value134 = 0;
        public static final int value135 = 20;
        public static final int value136;
        public static final int value137 = 20;
        public static final int value138 = 50;
        public static final int value139 = 102;
        public static final int value140;
        public static final int value141;
        public static final int value142;
        public static final int value143;
        public static final int value144;
        public static final int value145;
        public static final int value146;
        public static final int value147 = 7;
        public static final int value148;
        public static final int value149;
        public static final int value150;
        public static final int value151 = 0;
        public static final int value152 = 1;
        public static final int value153 = 21;
        public static final int value154;
        public static final int value155 = 51;
        public static final int value156 = 103;
        public static final int value157;
        public static final int value158;
        public static final int value159 = 13;
        public static final int value160;
        public static final int value161 = 17;
        public static final int value162;
        public static final int value163 = 8;
        public static final int value164;
        public static final int value165;
        public static final int value166;
        public static final int value167 = 1;
        public static final int value168 = 2;
        public static final int value169 = 22;
        public static final int value170;
        public static final int value171 = 0;
        public static final int value172 = 52;
        public static final int value173 = 104;
        public static final int value174;
        public static final int value175;
        public static final int value176 = 0;
        public static final int value177 = 14;
        public static final int value178;
        public static final int value179 = 18;
        public static final int value180;
        public static final int value181;
        public static final int value182 = 9;
        public static final int value183;
        public static final int value184;
        public static final int value185;
        public static final int value186 = 2;
        public static final int value187 = 23;
        public static final int value188;
        public static final int value189 = 1;
        public static final int value190 = 53;
        public static final int value191 = 105;
        public static final int value192;
        public static final int value193;
        public static final int value194 = 1;
        public static final int value195;
        public static final int value196;
        public static final int value197;
        public static final int value198;
        public static final int value199;
        public static final int value200 = 10;
        public static final int value201;
        public static final int value202;
        public static final int value203;
        public static final int value204 = 3;
        public static final int value205 = 24;
        public static final int value206;
        public static final int value207 = 2;
        public static final int value208 = 54;
        public static final int value209 = 106;
        public static final int value210;
        public static final int value211 = 2;
        public static final int value212;
        public static final int value213;
        public static final int value214;
        public static final int value215;
        public static final int value216 = 11;
        public static final int value217;
        public static final int value218;
        public static final int value219;
        public static final int value220 = 4;
    }
}
