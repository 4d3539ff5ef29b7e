/*
 * Holds fixed tables of attribute ids as int arrays, plus named int positions into those arrays,
 * all inside the nested AttrIndices class. A caller reads an array ATTRS_n and a position
 * ATTRS_n_i together: ATTRS_n[ATTRS_n_i] gives one id. Every field is a blank final, and the
 * single static initializer assigns it once, when AttrIndices is first used. Nothing here reads or
 * changes the values after that block, so the data flows one way: the static block fills the
 * fields, and other code only reads them.
 */
package app.resources;

/**
 * Has no fields or methods of its own and only encloses AttrIndices; being final, it cannot be
 * subclassed. Loading ResourceIds does not run the nested class's static block, which runs only
 * when AttrIndices itself is first used.
 */
public final class ResourceIds {

	// Each ATTRS_n array lists the attribute ids of one styleable; ATTRS_n_i is the position
	// of an attribute within ATTRS_n.
	public static final class AttrIndices {
		/**
		 * These fields are blank finals assigned in the static block below rather than at
		 * declaration, so they are not compile-time constant expressions. Other classes therefore
		 * read them at run time instead of copying the numbers in, and the fields cannot serve as
		 * case labels in a switch. The first read of any of them runs the whole static block.
		 */
		public static final int ATTRS_22_0;
		/**
		 * The declarations interleave positions from many arrays rather than grouping them by
		 * array, so a given ATTRS_n_i must be found by name. Declaration order has no effect on
		 * the values.
		 */
		public static final int ATTRS_25_22;
		public static final int ATTRS_64_10;
		public static final int ATTRS_77_6;
		public static final int ATTRS_84_13;
		public static final int ATTRS_87_20;
		public static final int ATTRS_22_1;
		public static final int ATTRS_25_23;
		/**
		 * ATTRS_37 holds a single entry, so 0 is its only valid position, and this constant
		 * selects that entry.
		 */
		public static final int ATTRS_37_0;
		public static final int ATTRS_52_0;
		public static final int ATTRS_64_11;
		public static final int ATTRS_77_7;
		public static final int ATTRS_84_14;
		public static final int ATTRS_87_21;
		public static final int ATTRS_22_2;
		public static final int ATTRS_25_24;
		public static final int ATTRS_52_1;
		public static final int ATTRS_64_12;
		public static final int ATTRS_84_15;
		public static final int ATTRS_87_22;
		public static final int ATTRS_22_3;
		public static final int ATTRS_25_25;
		public static final int ATTRS_52_2;
		public static final int ATTRS_64_13;
		public static final int ATTRS_84_16;
		public static final int ATTRS_87_23;
		public static final int ATTRS_22_4;
		public static final int ATTRS_25_26;
		public static final int ATTRS_64_14;
		public static final int ATTRS_84_17;
		public static final int ATTRS_87_24;
		public static final int ATTRS_22_5;
		public static final int ATTRS_25_27;
		public static final int ATTRS_38_2;
		public static final int ATTRS_64_15;
		public static final int ATTRS_84_18;
		public static final int ATTRS_87_25;
		/**
		 * ATTRS_13 has exactly two entries, and ATTRS_13_0 and ATTRS_13_1 name both of them.
		 */
		public static final int ATTRS_13_0;
		public static final int ATTRS_22_6;
		public static final int ATTRS_25_28;
		public static final int ATTRS_38_3;
		public static final int ATTRS_53_1;
		public static final int ATTRS_64_16;
		public static final int ATTRS_73_0;
		public static final int ATTRS_84_19;
		public static final int ATTRS_87_26;
		public static final int ATTRS_13_1;
		public static final int ATTRS_22_7;
		public static final int ATTRS_25_29;
		public static final int ATTRS_53_2;
		public static final int ATTRS_64_17;
		public static final int ATTRS_73_1;
		public static final int ATTRS_84_20;
		public static final int ATTRS_87_27;
		public static final int ATTRS_22_8;
		public static final int ATTRS_25_30;
		public static final int ATTRS_53_3;
		public static final int ATTRS_64_18;
		public static final int ATTRS_73_2;
		public static final int ATTRS_84_21;
		public static final int ATTRS_87_28;
		public static final int ATTRS_22_9;
		public static final int ATTRS_25_31;
		public static final int ATTRS_53_4;
		public static final int ATTRS_64_19;
		public static final int ATTRS_73_3;
		public static final int ATTRS_84_22;
		public static final int ATTRS_87_29;
		public static final int ATTRS_22_10;
		public static final int ATTRS_25_32;
		public static final int ATTRS_53_5;
		public static final int ATTRS_64_20;
		public static final int ATTRS_73_4;
		public static final int ATTRS_84_23;
		public static final int ATTRS_87_30;
		public static final int ATTRS_22_11;
		public static final int ATTRS_25_33;
		public static final int ATTRS_53_6;
		public static final int ATTRS_73_5;
		public static final int ATTRS_84_24;
		public static final int ATTRS_87_31;
		public static final int ATTRS_25_34;
		public static final int ATTRS_53_7;
		public static final int ATTRS_73_6;
		public static final int ATTRS_87_32;
		public static final int ATTRS_25_35;
		public static final int ATTRS_53_8;
		public static final int ATTRS_73_7;
		/**
		 * ATTRS_85 holds sixteen entries, and the positions named for it in this class run from 0
		 * up to 14.
		 */
		public static final int ATTRS_85_0;
		public static final int ATTRS_87_33;
		public static final int ATTRS_25_36;
		public static final int ATTRS_73_8;
		public static final int ATTRS_85_1;
		public static final int ATTRS_87_34;
		public static final int ATTRS_54_0;
		public static final int ATTRS_73_9;
		public static final int ATTRS_85_2;
		public static final int ATTRS_87_35;
		public static final int ATTRS_25_38;
		public static final int ATTRS_54_1;
		public static final int ATTRS_85_3;
		public static final int ATTRS_87_36;
		public static final int ATTRS_25_39;
		public static final int ATTRS_54_2;
		public static final int ATTRS_85_4;
		public static final int ATTRS_87_37;
		public static final int ATTRS_25_40;
		public static final int ATTRS_48_0;
		public static final int ATTRS_54_3;
		public static final int ATTRS_85_5;
		public static final int ATTRS_87_38;
		public static final int ATTRS_19_0;
		public static final int ATTRS_24_3;
		public static final int ATTRS_48_1;
		public static final int ATTRS_54_4;
		public static final int ATTRS_74_2;
		public static final int ATTRS_85_6;
		public static final int ATTRS_87_39;
		public static final int ATTRS_19_1;
		public static final int ATTRS_26_0;
		public static final int ATTRS_48_2;
		public static final int ATTRS_54_5;
		public static final int ATTRS_74_3;
		public static final int ATTRS_85_7;
		public static final int ATTRS_87_40;
		public static final int ATTRS_19_2;
		public static final int ATTRS_26_1;
		public static final int ATTRS_48_3;
		public static final int ATTRS_54_6;
		public static final int ATTRS_85_8;
		public static final int ATTRS_87_41;
		public static final int ATTRS_19_3;
		public static final int ATTRS_26_2;
		public static final int ATTRS_54_7;
		public static final int ATTRS_75_0;
		public static final int ATTRS_85_9;
		public static final int ATTRS_87_42;
		public static final int ATTRS_19_4;
		public static final int ATTRS_26_3;
		public static final int ATTRS_54_8;
		public static final int ATTRS_85_10;
		public static final int ATTRS_87_43;
		public static final int ATTRS_19_5;
		public static final int ATTRS_26_4;
		public static final int ATTRS_54_9;
		public static final int ATTRS_75_2;
		public static final int ATTRS_87_44;
		public static final int ATTRS_19_6;
		public static final int ATTRS_26_5;
		public static final int ATTRS_75_3;
		public static final int ATTRS_85_12;
		public static final int ATTRS_87_45;
		public static final int ATTRS_26_6;
		public static final int ATTRS_55_0;
		public static final int ATTRS_75_4;
		public static final int ATTRS_87_46;
		public static final int ATTRS_90_0;
		public static final int ATTRS_20_0;
		public static final int ATTRS_34_1;
		public static final int ATTRS_55_1;
		public static final int ATTRS_75_5;
		public static final int ATTRS_85_14;
		public static final int ATTRS_87_47;
		public static final int ATTRS_90_1;
		public static final int ATTRS_20_1;
		public static final int ATTRS_27_0;
		public static final int ATTRS_34_2;
		public static final int ATTRS_41_0;
		public static final int ATTRS_55_2;
		public static final int ATTRS_75_6;
		public static final int ATTRS_87_48;
		public static final int ATTRS_90_2;
		public static final int ATTRS_20_2;
		public static final int ATTRS_27_1;
		public static final int ATTRS_34_3;
		public static final int ATTRS_41_1;
		public static final int ATTRS_50_0;
		public static final int ATTRS_55_3;
		public static final int ATTRS_75_7;
		public static final int ATTRS_87_49;
		public static final int ATTRS_90_3;
		public static final int ATTRS_20_3;
		public static final int ATTRS_25_0;
		public static final int ATTRS_27_2;
		public static final int ATTRS_34_4;
		public static final int ATTRS_41_2;
		public static final int ATTRS_55_4;
		public static final int ATTRS_75_8;
		public static final int ATTRS_86_0;
		public static final int ATTRS_87_50;
		public static final int ATTRS_90_4;
		public static final int ATTRS_20_4;
		public static final int ATTRS_25_1;
		public static final int ATTRS_27_3;
		public static final int ATTRS_51_0;
		public static final int ATTRS_75_9;
		public static final int ATTRS_87_51;
		public static final int ATTRS_90_5;
		public static final int ATTRS_20_5;
		public static final int ATTRS_25_2;
		public static final int ATTRS_27_4;
		public static final int ATTRS_35_0;
		public static final int ATTRS_51_1;
		public static final int ATTRS_75_10;
		public static final int ATTRS_87_0;
		public static final int ATTRS_90_6;
		public static final int ATTRS_20_6;
		public static final int ATTRS_25_3;
		public static final int ATTRS_27_5;
		public static final int ATTRS_35_1;
		public static final int ATTRS_51_2;
		public static final int ATTRS_75_11;
		public static final int ATTRS_82_0;
		public static final int ATTRS_87_1;
		/**
		 * A comma list declares each name exactly as separate lines would. Java's
		 * definite-assignment rule requires each of these blank finals to be assigned exactly once
		 * in the static block, so deleting an assignment below, or adding a second one, stops the
		 * class from compiling.
		 */
		public static final int ATTRS_20_7, ATTRS_25_4, ATTRS_27_6, ATTRS_51_3, ATTRS_55_8, ATTRS_75_12, ATTRS_87_2, ATTRS_87_54,
				ATTRS_20_8, ATTRS_25_5, ATTRS_27_7, ATTRS_36_0, ATTRS_51_4, ATTRS_55_9, ATTRS_75_13, ATTRS_83_0, ATTRS_87_3,
				ATTRS_87_55, ATTRS_20_9, ATTRS_25_6, ATTRS_27_8, ATTRS_36_1, ATTRS_51_5, ATTRS_70_0, ATTRS_75_14, ATTRS_83_1,
				ATTRS_87_4, ATTRS_87_56, ATTRS_20_10, ATTRS_25_7, ATTRS_27_9, ATTRS_36_2, ATTRS_51_6, ATTRS_56_0, ATTRS_75_15,
				ATTRS_83_2, ATTRS_87_5, ATTRS_87_57, ATTRS_25_8, ATTRS_27_10, ATTRS_36_3, ATTRS_51_7, ATTRS_56_1, ATTRS_71_0,
				ATTRS_75_16, ATTRS_87_6, ATTRS_87_58, ATTRS_21_0, ATTRS_25_9, ATTRS_27_11, ATTRS_36_4, ATTRS_51_8, ATTRS_75_17,
				ATTRS_84_0, ATTRS_87_7, ATTRS_87_59, ATTRS_21_1, ATTRS_25_10, ATTRS_27_12, ATTRS_36_5, ATTRS_51_9, ATTRS_57_0,
				ATTRS_75_18, ATTRS_84_1, ATTRS_87_8, ATTRS_87_60, ATTRS_21_2, ATTRS_25_11, ATTRS_27_13, ATTRS_36_6, ATTRS_51_10,
				ATTRS_57_1, ATTRS_84_2, ATTRS_87_9, ATTRS_87_61, ATTRS_21_3, ATTRS_25_12, ATTRS_27_14, ATTRS_36_7, ATTRS_51_11,
				ATTRS_64_0, ATTRS_84_3, ATTRS_87_10, ATTRS_21_4, ATTRS_25_13, ATTRS_27_15, ATTRS_36_8, ATTRS_51_12, ATTRS_58_0,
				ATTRS_64_1, ATTRS_84_4, ATTRS_87_11, ATTRS_88_0, ATTRS_11_0, ATTRS_21_5, ATTRS_25_14, ATTRS_27_16, ATTRS_36_9,
				ATTRS_51_13, ATTRS_58_1, ATTRS_64_2, ATTRS_84_5, ATTRS_87_12, ATTRS_88_1, ATTRS_11_1, ATTRS_21_6, ATTRS_25_15,
				ATTRS_36_10, ATTRS_51_14, ATTRS_64_3, ATTRS_84_6, ATTRS_87_13, ATTRS_88_2, ATTRS_11_2, ATTRS_21_7, ATTRS_25_16,
				ATTRS_28_0, ATTRS_36_11, ATTRS_51_15, ATTRS_59_0, ATTRS_64_4, ATTRS_77_0, ATTRS_84_7, ATTRS_87_14, ATTRS_11_3,
				ATTRS_21_8, ATTRS_25_17, ATTRS_28_1, ATTRS_36_12, ATTRS_51_16, ATTRS_59_1, ATTRS_64_5, ATTRS_77_1, ATTRS_84_8,
				ATTRS_87_15, ATTRS_11_4, ATTRS_21_9, ATTRS_25_18, ATTRS_44_0, ATTRS_64_6, ATTRS_77_2, ATTRS_84_9, ATTRS_87_16,
				ATTRS_11_5, ATTRS_21_10, ATTRS_25_19, ATTRS_44_1, ATTRS_60_0, ATTRS_64_7, ATTRS_77_3, ATTRS_84_10, ATTRS_87_17,
				ATTRS_11_6, ATTRS_21_11, ATTRS_25_20, ATTRS_36_15, ATTRS_44_2, ATTRS_51_19, ATTRS_60_1, ATTRS_64_8, ATTRS_77_4,
				ATTRS_84_11, ATTRS_87_18, ATTRS_11_7, ATTRS_25_21, ATTRS_36_16, ATTRS_51_20, ATTRS_60_2, ATTRS_64_9, ATTRS_77_5,
				ATTRS_84_12, ATTRS_87_19;
		/**
		 * Declares the ninety-four tables ATTRS_1 through ATTRS_94. The final modifier fixes only
		 * which array each field refers to; the elements stay assignable. Since readers locate
		 * entries by position, a write to any element changes the result for every caller that
		 * reads that position afterwards.
		 */
		public static final int[] ATTRS_1, ATTRS_2, ATTRS_3, ATTRS_4, ATTRS_5, ATTRS_6, ATTRS_7, ATTRS_8, ATTRS_9, ATTRS_10,
				ATTRS_11, ATTRS_12, ATTRS_13, ATTRS_14, ATTRS_15, ATTRS_16, ATTRS_17, ATTRS_18, ATTRS_19, ATTRS_20, ATTRS_21,
				ATTRS_22, ATTRS_23, ATTRS_24, ATTRS_25, ATTRS_26, ATTRS_27, ATTRS_28, ATTRS_29, ATTRS_30, ATTRS_31, ATTRS_32,
				ATTRS_33, ATTRS_34, ATTRS_35, ATTRS_36, ATTRS_37, ATTRS_38, ATTRS_39, ATTRS_40, ATTRS_41, ATTRS_42, ATTRS_43,
				ATTRS_44, ATTRS_45, ATTRS_46, ATTRS_47, ATTRS_48, ATTRS_49, ATTRS_50, ATTRS_51, ATTRS_52, ATTRS_53, ATTRS_54,
				ATTRS_55, ATTRS_56, ATTRS_57, ATTRS_58, ATTRS_59, ATTRS_60, ATTRS_61, ATTRS_62, ATTRS_63, ATTRS_64, ATTRS_65,
				ATTRS_66, ATTRS_67, ATTRS_68, ATTRS_69, ATTRS_70, ATTRS_71, ATTRS_72, ATTRS_73, ATTRS_74, ATTRS_75, ATTRS_76,
				ATTRS_77, ATTRS_78, ATTRS_79, ATTRS_80, ATTRS_81, ATTRS_82, ATTRS_83, ATTRS_84, ATTRS_85, ATTRS_86, ATTRS_87,
				ATTRS_88, ATTRS_89, ATTRS_90, ATTRS_91, ATTRS_92, ATTRS_93, ATTRS_94;

		static {
			// In each assignment here, the value equals the second number in the field's name. For
			// example, ATTRS_22_0 is 0, so it picks the first element of ATTRS_22, 16843840. Each
			// of these positions is less than the length of the array it names, so indexing with
			// the matching pair stays in bounds.
			ATTRS_22_0 = 0;
			// ATTRS_25_22 = 22 selects ATTRS_25[22]. Counting through the array literal below,
			// that element is 2130968742: six entries up to 16843237, then sixteen more up to
			// 2130968741 reach position 21.
			ATTRS_25_22 = 22;
			ATTRS_64_10 = 10;
			ATTRS_77_6 = 6;
			ATTRS_84_13 = 13;
			ATTRS_87_20 = 20;
			ATTRS_22_1 = 1;
			ATTRS_25_23 = 23;
			// ATTRS_37_0 and ATTRS_52_0 are both 0, yet they index different arrays. A position is
			// only meaningful with the array whose number appears in its name.
			ATTRS_37_0 = 0;
			ATTRS_52_0 = 0;
			ATTRS_64_11 = 11;
			ATTRS_77_7 = 7;
			ATTRS_84_14 = 14;
			ATTRS_87_21 = 21;
			ATTRS_22_2 = 2;
			ATTRS_25_24 = 24;
			ATTRS_52_1 = 1;
			ATTRS_64_12 = 12;
			ATTRS_84_15 = 15;
			ATTRS_87_22 = 22;
			ATTRS_22_3 = 3;
			ATTRS_25_25 = 25;
			ATTRS_52_2 = 2;
			ATTRS_64_13 = 13;
			ATTRS_84_16 = 16;
			ATTRS_87_23 = 23;
			ATTRS_22_4 = 4;
			ATTRS_25_26 = 26;
			ATTRS_64_14 = 14;
			ATTRS_84_17 = 17;
			ATTRS_87_24 = 24;
			ATTRS_22_5 = 5;
			ATTRS_25_27 = 27;
			ATTRS_38_2 = 2;
			ATTRS_64_15 = 15;
			ATTRS_84_18 = 18;
			ATTRS_87_25 = 25;
			// ATTRS_13_0 = 0 picks 2130969093 from ATTRS_13.
			ATTRS_13_0 = 0;
			ATTRS_22_6 = 6;
			ATTRS_25_28 = 28;
			ATTRS_38_3 = 3;
			ATTRS_53_1 = 1;
			ATTRS_64_16 = 16;
			ATTRS_73_0 = 0;
			ATTRS_84_19 = 19;
			ATTRS_87_26 = 26;
			// ATTRS_13_1 = 1 picks 2130969094, the last element of the two-entry ATTRS_13.
			ATTRS_13_1 = 1;
			ATTRS_22_7 = 7;
			ATTRS_25_29 = 29;
			ATTRS_53_2 = 2;
			ATTRS_64_17 = 17;
			ATTRS_73_1 = 1;
			ATTRS_84_20 = 20;
			ATTRS_87_27 = 27;
			ATTRS_22_8 = 8;
			ATTRS_25_30 = 30;
			ATTRS_53_3 = 3;
			ATTRS_64_18 = 18;
			ATTRS_73_2 = 2;
			ATTRS_84_21 = 21;
			ATTRS_87_28 = 28;
			ATTRS_22_9 = 9;
			ATTRS_25_31 = 31;
			ATTRS_53_4 = 4;
			ATTRS_64_19 = 19;
			ATTRS_73_3 = 3;
			ATTRS_84_22 = 22;
			ATTRS_87_29 = 29;
			ATTRS_22_10 = 10;
			ATTRS_25_32 = 32;
			ATTRS_53_5 = 5;
			// ATTRS_64_20 = 20 is the last position of ATTRS_64, which has 21 entries: eight,
			// eight and five across its three literal lines.
			ATTRS_64_20 = 20;
			ATTRS_73_4 = 4;
			ATTRS_84_23 = 23;
			ATTRS_87_30 = 30;
			ATTRS_22_11 = 11;
			ATTRS_25_33 = 33;
			ATTRS_53_6 = 6;
			ATTRS_73_5 = 5;
			// ATTRS_84_24 = 24 is the last position of ATTRS_84, which counts 7 + 8 + 7 + 3 = 25
			// entries in its literal.
			ATTRS_84_24 = 24;
			ATTRS_87_31 = 31;
			ATTRS_25_34 = 34;
			ATTRS_53_7 = 7;
			ATTRS_73_6 = 6;
			ATTRS_87_32 = 32;
			ATTRS_25_35 = 35;
			ATTRS_53_8 = 8;
			ATTRS_73_7 = 7;
			ATTRS_85_0 = 0;
			ATTRS_87_33 = 33;
			ATTRS_25_36 = 36;
			ATTRS_73_8 = 8;
			ATTRS_85_1 = 1;
			ATTRS_87_34 = 34;
			ATTRS_54_0 = 0;
			ATTRS_73_9 = 9;
			ATTRS_85_2 = 2;
			ATTRS_87_35 = 35;
			ATTRS_25_38 = 38;
			ATTRS_54_1 = 1;
			ATTRS_85_3 = 3;
			ATTRS_87_36 = 36;
			ATTRS_25_39 = 39;
			ATTRS_54_2 = 2;
			ATTRS_85_4 = 4;
			ATTRS_87_37 = 37;
			// ATTRS_25_40 = 40 is the final position of ATTRS_25, whose literal holds 8 + 8 + 8 +
			// 8 + 8 + 1 = 41 entries. An index of 41 would throw ArrayIndexOutOfBoundsException.
			ATTRS_25_40 = 40;
			ATTRS_48_0 = 0;
			ATTRS_54_3 = 3;
			ATTRS_85_5 = 5;
			ATTRS_87_38 = 38;
			ATTRS_19_0 = 0;
			// ATTRS_24_3 = 3 selects the fourth entry of ATTRS_24, which is 2130968709.
			ATTRS_24_3 = 3;
			ATTRS_48_1 = 1;
			ATTRS_54_4 = 4;
			ATTRS_74_2 = 2;
			ATTRS_85_6 = 6;
			ATTRS_87_39 = 39;
			ATTRS_19_1 = 1;
			ATTRS_26_0 = 0;
			ATTRS_48_2 = 2;
			ATTRS_54_5 = 5;
			ATTRS_74_3 = 3;
			ATTRS_85_7 = 7;
			ATTRS_87_40 = 40;
			ATTRS_19_2 = 2;
			ATTRS_26_1 = 1;
			ATTRS_48_3 = 3;
			ATTRS_54_6 = 6;
			ATTRS_85_8 = 8;
			ATTRS_87_41 = 41;
			ATTRS_19_3 = 3;
			ATTRS_26_2 = 2;
			ATTRS_54_7 = 7;
			ATTRS_75_0 = 0;
			ATTRS_85_9 = 9;
			ATTRS_87_42 = 42;
			ATTRS_19_4 = 4;
			ATTRS_26_3 = 3;
			ATTRS_54_8 = 8;
			ATTRS_85_10 = 10;
			ATTRS_87_43 = 43;
			ATTRS_19_5 = 5;
			ATTRS_26_4 = 4;
			ATTRS_54_9 = 9;
			ATTRS_75_2 = 2;
			ATTRS_87_44 = 44;
			ATTRS_19_6 = 6;
			ATTRS_26_5 = 5;
			ATTRS_75_3 = 3;
			ATTRS_85_12 = 12;
			ATTRS_87_45 = 45;
			ATTRS_26_6 = 6;
			ATTRS_55_0 = 0;
			ATTRS_75_4 = 4;
			ATTRS_87_46 = 46;
			// ATTRS_90_0 = 0 and the later ATTRS_90_1 through ATTRS_90_6 together cover all seven
			// entries of ATTRS_90.
			ATTRS_90_0 = 0;
			ATTRS_20_0 = 0;
			ATTRS_34_1 = 1;
			ATTRS_55_1 = 1;
			ATTRS_75_5 = 5;
			ATTRS_85_14 = 14;
			ATTRS_87_47 = 47;
			ATTRS_90_1 = 1;
			ATTRS_20_1 = 1;
			ATTRS_27_0 = 0;
			ATTRS_34_2 = 2;
			ATTRS_41_0 = 0;
			ATTRS_55_2 = 2;
			ATTRS_75_6 = 6;
			ATTRS_87_48 = 48;
			ATTRS_90_2 = 2;
			ATTRS_20_2 = 2;
			ATTRS_27_1 = 1;
			ATTRS_34_3 = 3;
			ATTRS_41_1 = 1;
			ATTRS_50_0 = 0;
			ATTRS_55_3 = 3;
			ATTRS_75_7 = 7;
			ATTRS_87_49 = 49;
			ATTRS_90_3 = 3;
			ATTRS_20_3 = 3;
			// ATTRS_25_0 is assigned here, far from ATTRS_25_22 near the top. The assignments
			// follow declaration order rather than array order, so reading the block top to bottom
			// does not walk any one array.
			ATTRS_25_0 = 0;
			ATTRS_27_2 = 2;
			ATTRS_34_4 = 4;
			ATTRS_41_2 = 2;
			ATTRS_55_4 = 4;
			ATTRS_75_8 = 8;
			ATTRS_86_0 = 0;
			ATTRS_87_50 = 50;
			ATTRS_90_4 = 4;
			ATTRS_20_4 = 4;
			ATTRS_25_1 = 1;
			ATTRS_27_3 = 3;
			ATTRS_51_0 = 0;
			ATTRS_75_9 = 9;
			ATTRS_87_51 = 51;
			ATTRS_90_5 = 5;
			ATTRS_20_5 = 5;
			ATTRS_25_2 = 2;
			ATTRS_27_4 = 4;
			ATTRS_35_0 = 0;
			ATTRS_51_1 = 1;
			ATTRS_75_10 = 10;
			// ATTRS_87_0 = 0 selects 16842766, the first entry of ATTRS_87.
			ATTRS_87_0 = 0;
			ATTRS_90_6 = 6;
			ATTRS_20_6 = 6;
			ATTRS_25_3 = 3;
			ATTRS_27_5 = 5;
			ATTRS_35_1 = 1;
			ATTRS_51_2 = 2;
			ATTRS_75_11 = 11;
			ATTRS_82_0 = 0;
			ATTRS_87_1 = 1;
			ATTRS_20_7 = 7;
			ATTRS_25_4 = 4;
			ATTRS_27_6 = 6;
			ATTRS_51_3 = 3;
			ATTRS_55_8 = 8;
			ATTRS_75_12 = 12;
			ATTRS_87_2 = 2;
			// ATTRS_87_54 = 54 selects ATTRS_87[54]. The first seven literal lines hold 8 entries
			// each, or 56 in all, so position 54 falls on the seventh line, at the value
			// 2130969325.
			ATTRS_87_54 = 54;
			ATTRS_20_8 = 8;
			ATTRS_25_5 = 5;
			ATTRS_27_7 = 7;
			ATTRS_36_0 = 0;
			ATTRS_51_4 = 4;
			ATTRS_55_9 = 9;
			ATTRS_75_13 = 13;
			ATTRS_83_0 = 0;
			ATTRS_87_3 = 3;
			ATTRS_87_55 = 55;
			ATTRS_20_9 = 9;
			ATTRS_25_6 = 6;
			ATTRS_27_8 = 8;
			ATTRS_36_1 = 1;
			ATTRS_51_5 = 5;
			ATTRS_70_0 = 0;
			ATTRS_75_14 = 14;
			ATTRS_83_1 = 1;
			ATTRS_87_4 = 4;
			ATTRS_87_56 = 56;
			ATTRS_20_10 = 10;
			ATTRS_25_7 = 7;
			ATTRS_27_9 = 9;
			ATTRS_36_2 = 2;
			ATTRS_51_6 = 6;
			ATTRS_56_0 = 0;
			ATTRS_75_15 = 15;
			ATTRS_83_2 = 2;
			ATTRS_87_5 = 5;
			ATTRS_87_57 = 57;
			ATTRS_25_8 = 8;
			ATTRS_27_10 = 10;
			ATTRS_36_3 = 3;
			ATTRS_51_7 = 7;
			ATTRS_56_1 = 1;
			ATTRS_71_0 = 0;
			ATTRS_75_16 = 16;
			ATTRS_87_6 = 6;
			ATTRS_87_58 = 58;
			ATTRS_21_0 = 0;
			ATTRS_25_9 = 9;
			ATTRS_27_11 = 11;
			ATTRS_36_4 = 4;
			ATTRS_51_8 = 8;
			ATTRS_75_17 = 17;
			ATTRS_84_0 = 0;
			ATTRS_87_7 = 7;
			ATTRS_87_59 = 59;
			ATTRS_21_1 = 1;
			ATTRS_25_10 = 10;
			ATTRS_27_12 = 12;
			ATTRS_36_5 = 5;
			ATTRS_51_9 = 9;
			ATTRS_57_0 = 0;
			ATTRS_75_18 = 18;
			ATTRS_84_1 = 1;
			ATTRS_87_8 = 8;
			ATTRS_87_60 = 60;
			ATTRS_21_2 = 2;
			ATTRS_25_11 = 11;
			ATTRS_27_13 = 13;
			ATTRS_36_6 = 6;
			ATTRS_51_10 = 10;
			ATTRS_57_1 = 1;
			ATTRS_84_2 = 2;
			ATTRS_87_9 = 9;
			// ATTRS_87_61 = 61 is the last position of ATTRS_87, which counts 56 + 6 = 62 entries.
			ATTRS_87_61 = 61;
			ATTRS_21_3 = 3;
			ATTRS_25_12 = 12;
			ATTRS_27_14 = 14;
			ATTRS_36_7 = 7;
			ATTRS_51_11 = 11;
			ATTRS_64_0 = 0;
			ATTRS_84_3 = 3;
			ATTRS_87_10 = 10;
			ATTRS_21_4 = 4;
			ATTRS_25_13 = 13;
			ATTRS_27_15 = 15;
			ATTRS_36_8 = 8;
			ATTRS_51_12 = 12;
			ATTRS_58_0 = 0;
			ATTRS_64_1 = 1;
			ATTRS_84_4 = 4;
			ATTRS_87_11 = 11;
			ATTRS_88_0 = 0;
			// ATTRS_11_0 through ATTRS_11_7 cover all eight entries of ATTRS_11. For example,
			// ATTRS_11_3 = 3 selects 2130968861.
			ATTRS_11_0 = 0;
			ATTRS_21_5 = 5;
			ATTRS_25_14 = 14;
			ATTRS_27_16 = 16;
			ATTRS_36_9 = 9;
			ATTRS_51_13 = 13;
			ATTRS_58_1 = 1;
			ATTRS_64_2 = 2;
			ATTRS_84_5 = 5;
			ATTRS_87_12 = 12;
			ATTRS_88_1 = 1;
			ATTRS_11_1 = 1;
			ATTRS_21_6 = 6;
			ATTRS_25_15 = 15;
			ATTRS_36_10 = 10;
			ATTRS_51_14 = 14;
			ATTRS_64_3 = 3;
			ATTRS_84_6 = 6;
			ATTRS_87_13 = 13;
			ATTRS_88_2 = 2;
			ATTRS_11_2 = 2;
			ATTRS_21_7 = 7;
			ATTRS_25_16 = 16;
			ATTRS_28_0 = 0;
			ATTRS_36_11 = 11;
			ATTRS_51_15 = 15;
			ATTRS_59_0 = 0;
			ATTRS_64_4 = 4;
			ATTRS_77_0 = 0;
			ATTRS_84_7 = 7;
			ATTRS_87_14 = 14;
			ATTRS_11_3 = 3;
			ATTRS_21_8 = 8;
			ATTRS_25_17 = 17;
			ATTRS_28_1 = 1;
			ATTRS_36_12 = 12;
			ATTRS_51_16 = 16;
			ATTRS_59_1 = 1;
			ATTRS_64_5 = 5;
			ATTRS_77_1 = 1;
			ATTRS_84_8 = 8;
			ATTRS_87_15 = 15;
			ATTRS_11_4 = 4;
			ATTRS_21_9 = 9;
			ATTRS_25_18 = 18;
			ATTRS_44_0 = 0;
			ATTRS_64_6 = 6;
			ATTRS_77_2 = 2;
			ATTRS_84_9 = 9;
			ATTRS_87_16 = 16;
			ATTRS_11_5 = 5;
			ATTRS_21_10 = 10;
			ATTRS_25_19 = 19;
			ATTRS_44_1 = 1;
			ATTRS_60_0 = 0;
			ATTRS_64_7 = 7;
			ATTRS_77_3 = 3;
			ATTRS_84_10 = 10;
			ATTRS_87_17 = 17;
			ATTRS_11_6 = 6;
			ATTRS_21_11 = 11;
			ATTRS_25_20 = 20;
			// ATTRS_36_15 and ATTRS_36_16 name the last two positions of ATTRS_36, which holds 8 +
			// 8 + 1 = 17 entries.
			ATTRS_36_15 = 15;
			ATTRS_44_2 = 2;
			ATTRS_51_19 = 19;
			ATTRS_60_1 = 1;
			ATTRS_64_8 = 8;
			ATTRS_77_4 = 4;
			ATTRS_84_11 = 11;
			ATTRS_87_18 = 18;
			ATTRS_11_7 = 7;
			ATTRS_25_21 = 21;
			ATTRS_36_16 = 16;
			ATTRS_51_20 = 20;
			// ATTRS_60_2 = 2 picks 2130969100, the last of ATTRS_60's three entries.
			ATTRS_60_2 = 2;
			ATTRS_64_9 = 9;
			ATTRS_77_5 = 5;
			ATTRS_84_12 = 12;
			// ATTRS_87_19 is the last position constant assigned. From here on the block builds
			// only the arrays, which no position assignment depends on, so the two halves could be
			// reordered without changing any value.
			ATTRS_87_19 = 19;
			// Each array is built from a literal of ids. The same id can sit at different
			// positions in different arrays. For example, 2130968861 is element 12 here, counting
			// 2130968629 as 0, but it is element 3 of ATTRS_11 and element 1 of ATTRS_20. A
			// position taken from one array therefore cannot be reused on another.
			ATTRS_1 = new int[]{2130968629, 2130968636, 2130968637, 2130968795, 2130968796, 2130968797, 2130968798,
					2130968799, 2130968800, 2130968826, 2130968839, 2130968842, 2130968861, 2130968938, 2130968944,
					2130968950, 2130968951, 2130968955, 2130968965, 2130968987, 2130969117, 2130969164, 2130969193,
					2130969201, 2130969202, 2130969343, 2130969346, 2130969430, 2130969440};
			// ATTRS_2 has one entry, 16842931, which also begins ATTRS_32 and ATTRS_46. The arrays
			// are separate objects, so a change to one would not show in the others.
			ATTRS_2 = new int[]{16842931};
			ATTRS_3 = new int[]{16843071};
			// ATTRS_4 has length zero, and no position constant in this class names it. Indexing
			// it with any value, including 0, throws ArrayIndexOutOfBoundsException.
			ATTRS_4 = new int[0];
			ATTRS_5 = new int[]{2130968629, 2130968636, 2130968762, 2130968938, 2130969346, 2130969440};
			ATTRS_6 = new int[]{2130968881, 2130968966};
			ATTRS_7 = new int[]{16842994, 2130968702, 2130968703, 2130969106, 2130969107, 2130969155, 2130969268, 2130969270};
			// ATTRS_8 has the same six values, in the same order, as ATTRS_79 further down. They
			// are distinct array objects, so == compares false between them while Arrays.equals
			// compares true.
			ATTRS_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
			ATTRS_9 = new int[]{16842960, 16843161};
			ATTRS_10 = new int[]{16843161, 16843849, 16843850, 16843851};
			ATTRS_11 = new int[]{16842964, 16843919, 16844096, 2130968861, 2130968882, 2130969098, 2130969099, 2130969337};
			ATTRS_12 = new int[]{2130969331, 2130969332, 2130969334, 2130969335};
			// ATTRS_13 is the two-entry table that ATTRS_13_0 and ATTRS_13_1 index.
			ATTRS_13 = new int[]{2130969093, 2130969094};
			ATTRS_14 = new int[]{16843033, 2130969283, 2130969428, 2130969429};
			ATTRS_15 = new int[]{16843074, 2130969424, 2130969425, 2130969426};
			ATTRS_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
			ATTRS_17 = new int[]{16842804, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968846, 2130968847,
					2130968848, 2130968849, 2130968851, 2130968852, 2130968853, 2130968854, 2130968917, 2130968921,
					2130968929, 2130969030, 2130969100, 2130969381, 2130969409};
			// No position constant in this class names ATTRS_18. The place of any entry in this
			// long literal can be found only by counting, with 16842839 at position 0 and 16842926
			// at position 1.
			ATTRS_18 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
					2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
					2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
					2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
					2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968623, 2130968677, 2130968695,
					2130968696, 2130968697, 2130968698, 2130968699, 2130968704, 2130968705, 2130968717, 2130968724,
					2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968781,
					2130968782, 2130968788, 2130968807, 2130968836, 2130968837, 2130968838, 2130968843, 2130968845,
					2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968950, 2130968964, 2130969102,
					2130969103, 2130969104, 2130969105, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
					2130969113, 2130969114, 2130969115, 2130969116, 2130969178, 2130969179, 2130969180, 2130969192,
					2130969194, 2130969226, 2130969229, 2130969230, 2130969231, 2130969251, 2130969252, 2130969253,
					2130969254, 2130969279, 2130969280, 2130969353, 2130969392, 2130969394, 2130969395, 2130969396,
					2130969398, 2130969399, 2130969400, 2130969401, 2130969404, 2130969405, 2130969478, 2130969479,
					2130969480, 2130969481, 2130969501, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514,
					2130969515, 2130969516, 2130969517, 2130969518, 2130969519};
			ATTRS_19 = new int[]{2130968630, 2130968640, 2130968642, 2130968952, 2130969141, 2130969166, 2130969499};
			ATTRS_20 = new int[]{2130968638, 2130968861, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896,
					2130968945, 2130969171, 2130969173, 2130969174};
			ATTRS_21 = new int[]{2130968638, 2130968861, 2130968979, 2130968982, 2130968984, 2130968985, 2130968988,
					2130969000, 2130969001, 2130969002, 2130969029, 2130969147};
			// ATTRS_22 holds 8 + 5 = 13 entries. The constants ATTRS_22_0 through ATTRS_22_11 name
			// the first twelve of them, and ATTRS_22_11 = 11 selects 2130968933.
			ATTRS_22 = new int[]{16843840, 2130968638, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672,
					2130968673, 2130968674, 2130968933, 2130969256, 2130969259};
			ATTRS_23 = new int[]{2130968615};
			// ATTRS_24 holds thirteen entries. The only position named for it here is ATTRS_24_3,
			// which selects 2130968709.
			ATTRS_24 = new int[]{16843071, 16843072, 2130968708, 2130968709, 2130968710, 2130968712, 2130968713, 2130968714,
					2130968801, 2130968802, 2130968803, 2130968804, 2130968805};
			// ATTRS_25 is the 41-entry table behind the ATTRS_25_i constants. For example,
			// ATTRS_25_0 selects 16842804 and ATTRS_25_40 selects 2130969410.
			ATTRS_25 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968720, 2130968721,
					2130968722, 2130968723, 2130968725, 2130968726, 2130968727, 2130968729, 2130968730, 2130968731,
					2130968732, 2130968733, 2130968734, 2130968735, 2130968740, 2130968741, 2130968742, 2130968744,
					2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968873,
					2130968943, 2130968956, 2130968960, 2130969236, 2130969256, 2130969259, 2130969266, 2130969406,
					2130969410};
			// ATTRS_26 has seven entries, and ATTRS_26_0 through ATTRS_26_6 name every position.
			// For example, ATTRS_26_6 picks 2130969272.
			ATTRS_26 = new int[]{2130968719, 2130968736, 2130968737, 2130968738, 2130969255, 2130969271, 2130969272};
			ATTRS_27 = new int[]{2130968765, 2130968766, 2130968806, 2130968883, 2130968884, 2130968885, 2130968886,
					2130968887, 2130968888, 2130968889, 2130969145, 2130969246, 2130969248, 2130969338, 2130969430,
					2130969431, 2130969477};
			ATTRS_28 = new int[]{2130969036, 2130969037};
			ATTRS_29 = new int[]{16843173, 16843551, 2130968616};
			ATTRS_30 = new int[]{16843015, 2130968700, 2130968706, 2130968707};
			ATTRS_31 = new int[]{2130969026, 2130969336};
			ATTRS_32 = new int[]{16842931, 2130969033, 2130969034, 2130969035, 2130969079, 2130969089, 2130969090};
			ATTRS_33 = new int[]{2130968620, 2130968621, 2130968661, 2130968767, 2130968850, 2130968932, 2130969278,
					2130969414};
			// ATTRS_34 has five entries, and the named positions for it start at ATTRS_34_1, which
			// selects 2130968890.
			ATTRS_34 = new int[]{2130968861, 2130968890, 2130968943, 2130969266, 2130969269};
			ATTRS_35 = new int[]{2130968664, 2130968665};
			ATTRS_36 = new int[]{16842766, 2130968638, 2130968639, 2130968676, 2130968861, 2130968873, 2130968897, 2130968898,
					2130968943, 2130968954, 2130969144, 2130969200, 2130969236, 2130969256, 2130969259, 2130969266,
					2130969496};
			// The single value in ATTRS_37 is also element 0 of ATTRS_35, so ATTRS_35_0 and
			// ATTRS_37_0, both 0, reach the same id through different arrays.
			ATTRS_37 = new int[]{2130968664};
			ATTRS_38 = new int[]{2130968831, 2130968953, 2130968996, 2130969101, 2130969168, 2130969500};
			ATTRS_39 = new int[]{2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927};
			ATTRS_40 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968920, 2130968928, 2130968929,
					2130968930, 2130969492};
			ATTRS_41 = new int[]{16843017, 16843264, 2130968931};
			ATTRS_42 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
					16844049, 16844050, 16844051};
			ATTRS_43 = new int[]{16843173, 16844052};
			ATTRS_44 = new int[]{2130969171, 2130969173, 2130969174};
			ATTRS_45 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968842, 2130968844, 2130969146,
					2130969265};
			ATTRS_46 = new int[]{16842931, 16842996, 16842997, 16843137};
			ATTRS_47 = new int[]{16843436, 16843437};
			ATTRS_48 = new int[]{2130968631, 2130968632, 2130968633, 2130968634};
			ATTRS_49 = new int[]{2130969119, 2130969120, 2130969121, 2130969122, 2130969123};
			ATTRS_50 = new int[]{16843296};
			ATTRS_51 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968638, 2130968639,
					2130968814, 2130968861, 2130968955, 2130968957, 2130968958, 2130968959, 2130968961, 2130968962,
					2130969236, 2130969256, 2130969259, 2130969339, 2130969340};
			ATTRS_52 = new int[]{2130968718, 2130969255, 2130969272};
			ATTRS_53 = new int[]{16843277, 2130968827, 2130968828, 2130968829, 2130968830, 2130969228, 2130969524, 2130969525,
					2130969526};
			// ATTRS_54 counts 8 + 2 = 10 entries, and ATTRS_54_0 through ATTRS_54_9 cover each of
			// them. ATTRS_54_9 selects 2130969002.
			ATTRS_54 = new int[]{16843191, 16843192, 16843193, 16843194, 2130968980, 2130968989, 2130968990, 2130968997,
					2130968998, 2130969002};
			ATTRS_55 = new int[]{16843237, 2130968711, 2130968720, 2130968722, 2130969236, 2130969256, 2130969259, 2130969333,
					2130969339, 2130969340};
			// ATTRS_56 and the next array, ATTRS_57, hold identical pairs but are separate
			// objects. ATTRS_56_1 and ATTRS_57_1 are both 1 and select 2130969497 from their own
			// arrays.
			ATTRS_56 = new int[]{2130968706, 2130969497};
			ATTRS_57 = new int[]{2130968706, 2130969497};
			ATTRS_58 = new int[]{2130969256, 2130969259};
			ATTRS_59 = new int[]{16844159, 2130969100};
			ATTRS_60 = new int[]{16842804, 16844159, 2130969100};
			ATTRS_61 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
			ATTRS_62 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
					16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968617, 2130968794,
					2130968961, 2130968962, 2130969167, 2130969264, 2130969483};
			ATTRS_63 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969199, 2130969341};
			// ATTRS_64 is fully covered by ATTRS_64_0 through ATTRS_64_20. For example,
			// ATTRS_64_10 = 10 selects 2130968985, after 16842964, 16842973, 16843039, 2130968861,
			// 2130968937, 2130968979, 2130968981, 2130968983, 2130968984.
			ATTRS_64 = new int[]{16842964, 16842973, 16843039, 2130968861, 2130968937, 2130968979, 2130968981, 2130968983,
					2130968984, 2130968985, 2130968986, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993,
					2130968994, 2130968995, 2130968999, 2130969002, 2130969147};
			ATTRS_65 = new int[]{16843126, 16843465, 2130969169};
			ATTRS_66 = new int[]{2130969330};
			ATTRS_67 = new int[]{2130969498};
			ATTRS_68 = new int[]{2130969170, 2130969176};
			ATTRS_69 = new int[]{16842948, 16842987, 16842993, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903,
					2130969032, 2130969235, 2130969277, 2130969324};
			ATTRS_70 = new int[]{2130968976};
			ATTRS_71 = new int[]{2130968671};
			ATTRS_72 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968755, 2130968789, 2130968832, 2130968934,
					2130968963, 2130969031, 2130969223, 2130969224, 2130969249, 2130969250, 2130969342, 2130969350,
					2130969502};
			// ATTRS_73 holds 7 + 3 = 10 entries, matching ATTRS_73_0 through ATTRS_73_9.
			// ATTRS_73_9 selects 2130968819.
			ATTRS_73 = new int[]{2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968815, 2130968816,
					2130968817, 2130968818, 2130968819};
			ATTRS_74 = new int[]{2130969256, 2130969259, 2130969339, 2130969340};
			// ATTRS_75 counts 8 + 8 + 3 = 19 entries. ATTRS_75_18 = 18 therefore picks the last
			// one, 2130969488.
			ATTRS_75 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130968935, 2130968936, 2130969027,
					2130969028, 2130969415, 2130969416, 2130969417, 2130969421, 2130969422, 2130969423, 2130969485,
					2130969486, 2130969487, 2130969488};
			ATTRS_76 = new int[]{2130969274, 2130969275, 2130969276};
			ATTRS_77 = new int[]{16843039, 2130968608, 2130968618, 2130968635, 2130968638, 2130968639, 2130968861, 2130969139};
			ATTRS_78 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969193};
			// ATTRS_79 repeats the contents of ATTRS_8 as a separate array, so each keeps its own
			// elements even though they start out equal.
			ATTRS_79 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
			ATTRS_80 = new int[]{16843161};
			ATTRS_81 = new int[]{16843044, 16843045, 16843074, 2130969267, 2130969281, 2130969351, 2130969352, 2130969354,
					2130969418, 2130969419, 2130969420, 2130969484, 2130969489, 2130969490};
			ATTRS_82 = new int[]{2130969497};
			ATTRS_83 = new int[]{16842754, 16842994, 16843087};
			// ATTRS_84 is the table that ATTRS_84_0 through ATTRS_84_24 index. Because entries are
			// found by position, inserting a value anywhere but the end would make every later
			// ATTRS_84_i point one slot too early.
			ATTRS_84 = new int[]{2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
					2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
					2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969378,
					2130969379, 2130969380};
			// ATTRS_85 holds sixteen entries. ATTRS_85_14 = 14 picks 2130969381, the second to
			// last.
			ATTRS_85 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
					16843108, 16843692, 16844165, 2130968921, 2130968929, 2130969381, 2130969409};
			ATTRS_86 = new int[]{2130969407};
			// ATTRS_87 is the largest table with named positions: all 62 positions, ATTRS_87_0
			// through ATTRS_87_61, have constants. The id 2130969256 appears here at position 52
			// and also in several other arrays at other positions.
			ATTRS_87 = new int[]{16842766, 16842906, 16843088, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688,
					2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968820, 2130968821,
					2130968822, 2130968823, 2130968824, 2130968825, 2130968865, 2130968866, 2130968867, 2130968868,
					2130968869, 2130968870, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879,
					2130968880, 2130968939, 2130968940, 2130968941, 2130968942, 2130968946, 2130968947, 2130968948,
					2130968949, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969188, 2130969189,
					2130969190, 2130969196, 2130969197, 2130969198, 2130969256, 2130969259, 2130969325, 2130969326,
					2130969327, 2130969328, 2130969329, 2130969347, 2130969348, 2130969349};
			// ATTRS_88 has three entries, and ATTRS_88_0 through ATTRS_88_2 name each of them.
			// ATTRS_88_2 selects 2130968872.
			ATTRS_88 = new int[]{16842804, 2130968871, 2130968872};
			ATTRS_89 = new int[]{16842927, 16843072, 2130968701, 2130968763, 2130968764, 2130968795, 2130968796, 2130968797,
					2130968798, 2130968799, 2130968800, 2130969117, 2130969118, 2130969140, 2130969147, 2130969162,
					2130969163, 2130969193, 2130969343, 2130969344, 2130969345, 2130969430, 2130969432, 2130969433,
					2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439};
			// ATTRS_90 is the seven-entry table for ATTRS_90_0 through ATTRS_90_6. ATTRS_90_6
			// picks 2130968638, which also appears as the second entry of ATTRS_92.
			ATTRS_90 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968638};
			ATTRS_91 = new int[]{16842752, 16842970, 2130969172, 2130969175, 2130969412};
			ATTRS_92 = new int[]{16842964, 2130968638, 2130968639};
			ATTRS_93 = new int[]{16842948};
			// ATTRS_94 is the last field the static block assigns. Once this line runs, every
			// blank final in AttrIndices holds its value, and later reads see only these values.
			ATTRS_94 = new int[]{16842960, 16842994, 16842995};
		}
	}
}
