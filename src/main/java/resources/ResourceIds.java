/*
 * Holds fixed int arrays of attribute values together with int constants that name positions
 * inside those arrays, so a position can be picked by name rather than by a bare number. There are
 * no methods and no instance state; every member is static and shared by all readers. Each index
 * constant is a compile-time constant whose value equals the number at the end of its name, so the
 * Java compiler copies that value into any class that reads it, and such classes must be
 * recompiled after a change. Every array lists its values in strictly ascending numeric order with
 * no repeats.
 */
package resources;

/**
 * Styleable attribute arrays and the positions of their entries. Each index
 * field below an array is a position in that array.
 */
public final class ResourceIds {
    /**
     * Eight entries, positions 0 to 7, each with a constant. Because final fixes only the
     * reference, the slots of this or any array here can still be written, and every reader shares
     * the same array object. Its first value, 16842964, also opens styleable_18, and its position
     * 3 value, 2130968924, recurs at position 9 of styleable_18, position 1 of styleable_28 and
     * position 6 of styleable_32; a constant from one array therefore cannot stand in for another
     * even where both hold the same value.
     */
    public static final int[] styleable_1 = new int[]{16842964, 16843919, 16844096, 2130968924, 2130968951, 2130969188, 2130969189, 2130969479};
    /**
     * Inserting a value ahead of an existing entry moves that entry and every later one up by one,
     * so each constant from that point must rise by one; a new value placed between positions 2
     * and 3 here would turn styleable_1_index_3 through styleable_1_index_7 into 4 through 8.
     */
    public static final int styleable_1_index_0 = 0;
    public static final int styleable_1_index_1 = 1;
    public static final int styleable_1_index_2 = 2;
    public static final int styleable_1_index_3 = 3;
    public static final int styleable_1_index_4 = 4;
    public static final int styleable_1_index_5 = 5;
    public static final int styleable_1_index_6 = 6;
    public static final int styleable_1_index_7 = 7;

    /**
     * Two entries, so only 0 and 1 are valid; reading any larger position from this array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleable_2 = new int[]{2130969184, 2130969185};
    public static final int styleable_2_index_0 = 0;
    public static final int styleable_2_index_1 = 1;

    /**
     * Seven entries named 0 to 6; the jump from 2130968663 at position 2 to 2130969039 at position
     * 3 still keeps the ascending order.
     */
    public static final int[] styleable_3 = new int[]{2130968650, 2130968661, 2130968663, 2130969039, 2130969261, 2130969326, 2130969645};
    public static final int styleable_3_index_0 = 0;
    public static final int styleable_3_index_1 = 1;
    public static final int styleable_3_index_2 = 2;
    public static final int styleable_3_index_3 = 3;
    public static final int styleable_3_index_4 = 4;
    public static final int styleable_3_index_5 = 5;
    public static final int styleable_3_index_6 = 6;

    /**
     * Single entry, so styleable_4_index_0 is its only valid position.
     */
    public static final int[] styleable_4 = new int[]{2130969073};
    public static final int styleable_4_index_0 = 0;

    /**
     * Eighteen entries, positions 0 to 17, but constants stop at 16, so the last value,
     * 2130969427, has no named position. The last two values, 2130969424 and 2130969427, are the
     * whole of styleable_24, and the same pair also appears in styleable_6, styleable_18 and
     * styleable_37.
     */
    public static final int[] styleable_5 = new int[]{16843039, 16843840, 2130968659, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675,
            2130968677, 2130968678, 2130968679, 2130969018, 2130969338, 2130969340, 2130969341, 2130969344,
            2130969424, 2130969427};
    public static final int styleable_5_index_0 = 0;
    public static final int styleable_5_index_1 = 1;
    public static final int styleable_5_index_2 = 2;
    public static final int styleable_5_index_3 = 3;
    public static final int styleable_5_index_4 = 4;
    public static final int styleable_5_index_5 = 5;
    public static final int styleable_5_index_6 = 6;
    public static final int styleable_5_index_7 = 7;
    public static final int styleable_5_index_8 = 8;
    public static final int styleable_5_index_9 = 9;
    public static final int styleable_5_index_10 = 10;
    public static final int styleable_5_index_11 = 11;
    public static final int styleable_5_index_12 = 12;
    public static final int styleable_5_index_13 = 13;
    public static final int styleable_5_index_14 = 14;
    public static final int styleable_5_index_15 = 15;
    public static final int styleable_5_index_16 = 16;

    /**
     * Forty-two entries, positions 0 to 41, with nine values in the first row of the initializer
     * and eight in each full row after it, so position 38 is the sixth value of the fifth row,
     * 2130969427. Counting rows this way finds a position when an entry is added or removed.
     */
    public static final int[] styleable_6 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968737, 2130968738,
            2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750,
            2130968751, 2130968752, 2130968753, 2130968754, 2130968759, 2130968760, 2130968761, 2130968763,
            2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968938,
            2130969030, 2130969042, 2130969046, 2130969404, 2130969424, 2130969427, 2130969437, 2130969562,
            2130969571};
    public static final int styleable_6_index_0 = 0;
    public static final int styleable_6_index_1 = 1;
    public static final int styleable_6_index_2 = 2;
    public static final int styleable_6_index_3 = 3;
    public static final int styleable_6_index_4 = 4;
    public static final int styleable_6_index_5 = 5;
    public static final int styleable_6_index_6 = 6;
    public static final int styleable_6_index_7 = 7;
    public static final int styleable_6_index_8 = 8;
    public static final int styleable_6_index_9 = 9;
    public static final int styleable_6_index_10 = 10;
    public static final int styleable_6_index_11 = 11;
    public static final int styleable_6_index_12 = 12;
    public static final int styleable_6_index_13 = 13;
    public static final int styleable_6_index_14 = 14;
    public static final int styleable_6_index_15 = 15;
    public static final int styleable_6_index_16 = 16;
    public static final int styleable_6_index_17 = 17;
    public static final int styleable_6_index_18 = 18;
    public static final int styleable_6_index_19 = 19;
    public static final int styleable_6_index_20 = 20;
    public static final int styleable_6_index_21 = 21;
    public static final int styleable_6_index_22 = 22;
    public static final int styleable_6_index_23 = 23;
    public static final int styleable_6_index_24 = 24;
    public static final int styleable_6_index_25 = 25;
    public static final int styleable_6_index_26 = 26;
    public static final int styleable_6_index_27 = 27;
    public static final int styleable_6_index_28 = 28;
    public static final int styleable_6_index_29 = 29;
    public static final int styleable_6_index_30 = 30;
    public static final int styleable_6_index_31 = 31;
    public static final int styleable_6_index_32 = 32;
    public static final int styleable_6_index_33 = 33;
    public static final int styleable_6_index_34 = 34;
    public static final int styleable_6_index_35 = 35;
    public static final int styleable_6_index_36 = 36;
    public static final int styleable_6_index_37 = 37;
    /**
     * Position 38 has no constant. The gap moves nothing, because positions come from the array
     * itself, so styleable_6_index_39 still names 2130969437.
     */
    public static final int styleable_6_index_39 = 39;
    public static final int styleable_6_index_40 = 40;
    public static final int styleable_6_index_41 = 41;

    /**
     * Seven entries; positions 4 and 6 hold 2130969421 and 2130969444, the same values that sit at
     * positions 1 and 2 of styleable_19.
     */
    public static final int[] styleable_7 = new int[]{2130968736, 2130968755, 2130968756, 2130968757, 2130969421, 2130969443, 2130969444};
    public static final int styleable_7_index_0 = 0;
    public static final int styleable_7_index_1 = 1;
    public static final int styleable_7_index_2 = 2;
    public static final int styleable_7_index_3 = 3;
    public static final int styleable_7_index_4 = 4;
    public static final int styleable_7_index_5 = 5;
    public static final int styleable_7_index_6 = 6;

    /**
     * Two entries named 0 and 1.
     */
    public static final int[] styleable_8 = new int[]{2130968774, 2130968777};
    public static final int styleable_8_index_0 = 0;
    public static final int styleable_8_index_1 = 1;

    /**
     * Three entries; the middle value, 2130969253, is also the single entry of styleable_29.
     */
    public static final int[] styleable_9 = new int[]{2130968775, 2130969253, 2130969422};
    public static final int styleable_9_index_0 = 0;
    public static final int styleable_9_index_1 = 1;
    public static final int styleable_9_index_2 = 2;

    /**
     * Twenty entries, positions 0 to 19, in rows of eight, eight and four, each with a constant.
     * Positions 3 to 9 run from 2130968953 to 2130968959 by one, and position 10 jumps to
     * 2130968962.
     */
    public static final int[] styleable_10 = new int[]{2130968789, 2130968790, 2130968842, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957,
            2130968958, 2130968959, 2130968962, 2130969011, 2130969265, 2130969411, 2130969413, 2130969480,
            2130969596, 2130969598, 2130969599, 2130969609};
    public static final int styleable_10_index_0 = 0;
    public static final int styleable_10_index_1 = 1;
    public static final int styleable_10_index_2 = 2;
    public static final int styleable_10_index_3 = 3;
    public static final int styleable_10_index_4 = 4;
    public static final int styleable_10_index_5 = 5;
    public static final int styleable_10_index_6 = 6;
    public static final int styleable_10_index_7 = 7;
    public static final int styleable_10_index_8 = 8;
    public static final int styleable_10_index_9 = 9;
    public static final int styleable_10_index_10 = 10;
    public static final int styleable_10_index_11 = 11;
    public static final int styleable_10_index_12 = 12;
    public static final int styleable_10_index_13 = 13;
    public static final int styleable_10_index_14 = 14;
    public static final int styleable_10_index_15 = 15;
    public static final int styleable_10_index_16 = 16;
    public static final int styleable_10_index_17 = 17;
    public static final int styleable_10_index_18 = 18;
    public static final int styleable_10_index_19 = 19;

    /**
     * Two entries named 0 and 1.
     */
    public static final int[] styleable_11 = new int[]{2130969114, 2130969115};
    public static final int styleable_11_index_0 = 0;
    public static final int styleable_11_index_1 = 1;

    /**
     * Two consecutive values; the first one, 2130968669, is also the only value of styleable_13.
     */
    public static final int[] styleable_12 = new int[]{2130968669, 2130968670};
    public static final int styleable_12_index_0 = 0;
    public static final int styleable_12_index_1 = 1;

    /**
     * Holds only the first value of styleable_12, but as a separate array object, so a write into
     * one array leaves the other unchanged.
     */
    public static final int[] styleable_13 = new int[]{2130968669};
    public static final int styleable_13_index_0 = 0;

    /**
     * Two entries named 0 and 1.
     */
    public static final int[] styleable_14 = new int[]{2130969087, 2130969192};
    public static final int styleable_14_index_0 = 0;
    public static final int styleable_14_index_1 = 1;

    /**
     * Three entries named 0 to 2.
     */
    public static final int[] styleable_15 = new int[]{16843017, 16843264, 2130969014};
    public static final int styleable_15_index_0 = 0;
    public static final int styleable_15_index_1 = 1;
    public static final int styleable_15_index_2 = 2;

    /**
     * Four consecutive values, so each entry equals 2130968652 plus its position; position 2, for
     * example, is 2130968654.
     */
    public static final int[] styleable_16 = new int[]{2130968652, 2130968653, 2130968654, 2130968655};
    public static final int styleable_16_index_0 = 0;
    public static final int styleable_16_index_1 = 1;
    public static final int styleable_16_index_2 = 2;
    public static final int styleable_16_index_3 = 3;

    /**
     * Single entry, so position 0 is its only valid index.
     */
    public static final int[] styleable_17 = new int[]{16843296};
    public static final int styleable_17_index_0 = 0;

    /**
     * Twenty-one entries, positions 0 to 20, in rows of nine, eight and four. It begins with the
     * same 16842964 as styleable_1, and its run 16843191 to 16843194 at positions 1 to 4 matches
     * positions 0 to 3 of styleable_21.
     */
    public static final int[] styleable_18 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968851,
            2130968924, 2130969041, 2130969043, 2130969044, 2130969045, 2130969047, 2130969048, 2130969404,
            2130969424, 2130969427, 2130969482, 2130969483};
    public static final int styleable_18_index_0 = 0;
    public static final int styleable_18_index_1 = 1;
    public static final int styleable_18_index_2 = 2;
    public static final int styleable_18_index_3 = 3;
    public static final int styleable_18_index_4 = 4;
    public static final int styleable_18_index_5 = 5;
    public static final int styleable_18_index_6 = 6;
    public static final int styleable_18_index_7 = 7;
    public static final int styleable_18_index_8 = 8;
    public static final int styleable_18_index_9 = 9;
    public static final int styleable_18_index_10 = 10;
    public static final int styleable_18_index_11 = 11;
    public static final int styleable_18_index_12 = 12;
    public static final int styleable_18_index_13 = 13;
    public static final int styleable_18_index_14 = 14;
    public static final int styleable_18_index_15 = 15;
    public static final int styleable_18_index_16 = 16;
    /**
     * Positions 17 and 18, holding 2130969424 and 2130969427, have no constants, so the next name,
     * styleable_18_index_19, points at 2130969482.
     */
    public static final int styleable_18_index_19 = 19;
    public static final int styleable_18_index_20 = 20;

    /**
     * Three entries named 0 to 2.
     */
    public static final int[] styleable_19 = new int[]{2130968735, 2130969421, 2130969444};
    public static final int styleable_19_index_0 = 0;
    public static final int styleable_19_index_1 = 1;
    public static final int styleable_19_index_2 = 2;

    /**
     * Ten entries, positions 0 to 9, with eight values in the first row and two in the second.
     */
    public static final int[] styleable_20 = new int[]{16843277, 2130968878, 2130968879, 2130968880, 2130968881, 2130969324, 2130969389, 2130969671,
            2130969672, 2130969673};
    /**
     * Constants start at 1: position 0, the value 16843277, has no name here, yet it still
     * occupies the slot and holds every later value one place up.
     */
    public static final int styleable_20_index_1 = 1;
    public static final int styleable_20_index_2 = 2;
    public static final int styleable_20_index_3 = 3;
    public static final int styleable_20_index_4 = 4;
    /**
     * Position 5, the value 2130969324, has no constant, so the names jump from index_4 to index_6
     * while the array keeps all ten values in place.
     */
    public static final int styleable_20_index_6 = 6;
    public static final int styleable_20_index_7 = 7;
    public static final int styleable_20_index_8 = 8;
    public static final int styleable_20_index_9 = 9;

    /**
     * Ten entries, all named. The last one, 2130969093, is also position 8 of styleable_28.
     */
    public static final int[] styleable_21 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969071, 2130969080, 2130969081, 2130969088,
            2130969089, 2130969093};
    public static final int styleable_21_index_0 = 0;
    public static final int styleable_21_index_1 = 1;
    public static final int styleable_21_index_2 = 2;
    public static final int styleable_21_index_3 = 3;
    public static final int styleable_21_index_4 = 4;
    public static final int styleable_21_index_5 = 5;
    public static final int styleable_21_index_6 = 6;
    public static final int styleable_21_index_7 = 7;
    public static final int styleable_21_index_8 = 8;
    public static final int styleable_21_index_9 = 9;

    /**
     * Same two values in the same order as styleable_23, so a constant from either gives the same
     * value from either array, but the two are distinct objects and a write to one is not seen in
     * the other.
     */
    public static final int[] styleable_22 = new int[]{2130968713, 2130969643};
    public static final int styleable_22_index_0 = 0;
    public static final int styleable_22_index_1 = 1;

    public static final int[] styleable_23 = new int[]{2130968713, 2130969643};
    public static final int styleable_23_index_0 = 0;
    public static final int styleable_23_index_1 = 1;

    /**
     * Two entries that also appear in this order as the last two of styleable_5, and as neighbours
     * in styleable_6, styleable_18 and styleable_37.
     */
    public static final int[] styleable_24 = new int[]{2130969424, 2130969427};
    public static final int styleable_24_index_0 = 0;
    public static final int styleable_24_index_1 = 1;

    /**
     * Differs from styleable_26 only at position 0, which is 16843958 here and 16842804 there;
     * positions 1 and 2 match.
     */
    public static final int[] styleable_25 = new int[]{16843958, 16844159, 2130969191};
    public static final int styleable_25_index_0 = 0;
    public static final int styleable_25_index_1 = 1;
    public static final int styleable_25_index_2 = 2;

    /**
     * Its first value, 16842804, is also position 0 of styleable_6 and of styleable_38.
     */
    public static final int[] styleable_26 = new int[]{16842804, 16844159, 2130969191};
    public static final int styleable_26_index_0 = 0;
    public static final int styleable_26_index_1 = 1;
    public static final int styleable_26_index_2 = 2;

    /**
     * Three entries named 0 to 2.
     */
    public static final int[] styleable_27 = new int[]{2130969318, 2130969487, 2130969597};
    public static final int styleable_27_index_0 = 0;
    public static final int styleable_27_index_1 = 1;
    public static final int styleable_27_index_2 = 2;

    /**
     * Eleven entries, positions 0 to 10, in rows of eight and three, each with a constant.
     */
    public static final int[] styleable_28 = new int[]{2130968659, 2130968924, 2130969070, 2130969075, 2130969076, 2130969079, 2130969091, 2130969092,
            2130969093, 2130969103, 2130969270};
    public static final int styleable_28_index_0 = 0;
    public static final int styleable_28_index_1 = 1;
    public static final int styleable_28_index_2 = 2;
    public static final int styleable_28_index_3 = 3;
    public static final int styleable_28_index_4 = 4;
    public static final int styleable_28_index_5 = 5;
    public static final int styleable_28_index_6 = 6;
    public static final int styleable_28_index_7 = 7;
    public static final int styleable_28_index_8 = 8;
    public static final int styleable_28_index_9 = 9;
    public static final int styleable_28_index_10 = 10;

    /**
     * Single entry, equal to position 1 of styleable_9.
     */
    public static final int[] styleable_29 = new int[]{2130969253};
    public static final int styleable_29_index_0 = 0;

    /**
     * Single entry, so position 0 is its only valid index.
     */
    public static final int[] styleable_30 = new int[]{2130968676};
    public static final int styleable_30_index_0 = 0;

    /**
     * Ten entries covering 2130968846 to 2130968856 without 2130968851, so up to position 4 each
     * value is 2130968846 plus its position, and from position 5 on it is 2130968847 plus it;
     * position 5 is 2130968852.
     */
    public static final int[] styleable_31 = new int[]{2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968852, 2130968853, 2130968854,
            2130968855, 2130968856};
    public static final int styleable_31_index_0 = 0;
    public static final int styleable_31_index_1 = 1;
    public static final int styleable_31_index_2 = 2;
    public static final int styleable_31_index_3 = 3;
    public static final int styleable_31_index_4 = 4;
    public static final int styleable_31_index_5 = 5;
    public static final int styleable_31_index_6 = 6;
    public static final int styleable_31_index_7 = 7;
    public static final int styleable_31_index_8 = 8;
    public static final int styleable_31_index_9 = 9;

    /**
     * Eight entries, positions 0 to 7, all named; position 0 is 16843039, which also appears in
     * styleable_5, styleable_6 and styleable_37.
     */
    public static final int[] styleable_32 = new int[]{16843039, 2130968616, 2130968632, 2130968656, 2130968659, 2130968660, 2130968924, 2130969259};
    public static final int styleable_32_index_0 = 0;
    public static final int styleable_32_index_1 = 1;
    public static final int styleable_32_index_2 = 2;
    public static final int styleable_32_index_3 = 3;
    public static final int styleable_32_index_4 = 4;
    public static final int styleable_32_index_5 = 5;
    public static final int styleable_32_index_6 = 6;
    public static final int styleable_32_index_7 = 7;

    /**
     * Three entries named 0 to 2.
     */
    public static final int[] styleable_33 = new int[]{16842754, 16842994, 16843087};
    public static final int styleable_33_index_0 = 0;
    public static final int styleable_33_index_1 = 1;
    public static final int styleable_33_index_2 = 2;

    /**
     * Twenty-six entries, positions 0 to 25. Values climb by one from 2130969500 up to 2130969522
     * at position 22; 2130969523 is absent, so from position 23 each value is 2130969501 plus its
     * position, and position 25 is 2130969526.
     */
    public static final int[] styleable_34 = new int[]{2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507,
            2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
            2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969524,
            2130969525, 2130969526};
    public static final int styleable_34_index_0 = 0;
    public static final int styleable_34_index_1 = 1;
    public static final int styleable_34_index_2 = 2;
    public static final int styleable_34_index_3 = 3;
    public static final int styleable_34_index_4 = 4;
    public static final int styleable_34_index_5 = 5;
    public static final int styleable_34_index_6 = 6;
    public static final int styleable_34_index_7 = 7;
    public static final int styleable_34_index_8 = 8;
    public static final int styleable_34_index_9 = 9;
    public static final int styleable_34_index_10 = 10;
    public static final int styleable_34_index_11 = 11;
    public static final int styleable_34_index_12 = 12;
    public static final int styleable_34_index_13 = 13;
    public static final int styleable_34_index_14 = 14;
    public static final int styleable_34_index_15 = 15;
    public static final int styleable_34_index_16 = 16;
    public static final int styleable_34_index_17 = 17;
    public static final int styleable_34_index_18 = 18;
    public static final int styleable_34_index_19 = 19;
    public static final int styleable_34_index_20 = 20;
    public static final int styleable_34_index_21 = 21;
    public static final int styleable_34_index_22 = 22;
    public static final int styleable_34_index_23 = 23;
    public static final int styleable_34_index_24 = 24;
    public static final int styleable_34_index_25 = 25;

    /**
     * Sixteen entries, positions 0 to 15, with nine values in the first row and seven in the
     * second.
     */
    public static final int[] styleable_35 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968999, 2130969009, 2130969532, 2130969566};
    public static final int styleable_35_index_0 = 0;
    public static final int styleable_35_index_1 = 1;
    public static final int styleable_35_index_2 = 2;
    public static final int styleable_35_index_3 = 3;
    public static final int styleable_35_index_4 = 4;
    public static final int styleable_35_index_5 = 5;
    public static final int styleable_35_index_6 = 6;
    public static final int styleable_35_index_7 = 7;
    public static final int styleable_35_index_8 = 8;
    public static final int styleable_35_index_9 = 9;
    public static final int styleable_35_index_10 = 10;
    /**
     * Position 11 (16844165) and position 13 (2130969009) have no constants, so index_10 is
     * followed by index_12 and then index_14.
     */
    public static final int styleable_35_index_12 = 12;
    /**
     * Position 15, the last value 2130969566, also has no constant; this name points at
     * 2130969532.
     */
    public static final int styleable_35_index_14 = 14;

    /**
     * Single entry, so position 0 is its only valid index.
     */
    public static final int[] styleable_36 = new int[]{2130969564};
    public static final int styleable_36_index_0 = 0;

    /**
     * Sixty-five entries, positions 0 to 64, with nine values in the first row and eight in each
     * row after it. Positions 5 to 15 hold the unbroken run 2130968689 to 2130968699, so there
     * position p holds 2130968684 plus p; position 10 is 2130968694.
     */
    public static final int[] styleable_37 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968689, 2130968690, 2130968691, 2130968692,
            2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968857,
            2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968930, 2130968931, 2130968932,
            2130968933, 2130968934, 2130968935, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944,
            2130968946, 2130968947, 2130968952, 2130969025, 2130969026, 2130969027, 2130969028, 2130969033,
            2130969034, 2130969035, 2130969036, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
            2130969361, 2130969362, 2130969363, 2130969375, 2130969376, 2130969377, 2130969424, 2130969427,
            2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969492, 2130969493, 2130969494};
    public static final int styleable_37_index_0 = 0;
    public static final int styleable_37_index_1 = 1;
    public static final int styleable_37_index_2 = 2;
    public static final int styleable_37_index_3 = 3;
    public static final int styleable_37_index_4 = 4;
    public static final int styleable_37_index_5 = 5;
    public static final int styleable_37_index_6 = 6;
    public static final int styleable_37_index_7 = 7;
    public static final int styleable_37_index_8 = 8;
    public static final int styleable_37_index_9 = 9;
    public static final int styleable_37_index_10 = 10;
    public static final int styleable_37_index_11 = 11;
    public static final int styleable_37_index_12 = 12;
    public static final int styleable_37_index_13 = 13;
    public static final int styleable_37_index_14 = 14;
    public static final int styleable_37_index_15 = 15;
    public static final int styleable_37_index_16 = 16;
    public static final int styleable_37_index_17 = 17;
    public static final int styleable_37_index_18 = 18;
    public static final int styleable_37_index_19 = 19;
    public static final int styleable_37_index_20 = 20;
    public static final int styleable_37_index_21 = 21;
    public static final int styleable_37_index_22 = 22;
    public static final int styleable_37_index_23 = 23;
    public static final int styleable_37_index_24 = 24;
    public static final int styleable_37_index_25 = 25;
    public static final int styleable_37_index_26 = 26;
    public static final int styleable_37_index_27 = 27;
    public static final int styleable_37_index_28 = 28;
    public static final int styleable_37_index_29 = 29;
    public static final int styleable_37_index_30 = 30;
    public static final int styleable_37_index_31 = 31;
    public static final int styleable_37_index_32 = 32;
    public static final int styleable_37_index_33 = 33;
    public static final int styleable_37_index_34 = 34;
    public static final int styleable_37_index_35 = 35;
    public static final int styleable_37_index_36 = 36;
    public static final int styleable_37_index_37 = 37;
    public static final int styleable_37_index_38 = 38;
    public static final int styleable_37_index_39 = 39;
    public static final int styleable_37_index_40 = 40;
    public static final int styleable_37_index_41 = 41;
    public static final int styleable_37_index_42 = 42;
    public static final int styleable_37_index_43 = 43;
    public static final int styleable_37_index_44 = 44;
    public static final int styleable_37_index_45 = 45;
    public static final int styleable_37_index_46 = 46;
    public static final int styleable_37_index_47 = 47;
    public static final int styleable_37_index_48 = 48;
    public static final int styleable_37_index_49 = 49;
    public static final int styleable_37_index_50 = 50;
    public static final int styleable_37_index_51 = 51;
    public static final int styleable_37_index_52 = 52;
    public static final int styleable_37_index_53 = 53;
    public static final int styleable_37_index_54 = 54;
    /**
     * Positions 55 and 56, holding 2130969424 and 2130969427, have no constants, so index_54
     * (2130969377) is followed directly by index_57 (2130969466).
     */
    public static final int styleable_37_index_57 = 57;
    public static final int styleable_37_index_58 = 58;
    public static final int styleable_37_index_59 = 59;
    public static final int styleable_37_index_60 = 60;
    public static final int styleable_37_index_61 = 61;
    public static final int styleable_37_index_62 = 62;
    public static final int styleable_37_index_63 = 63;
    public static final int styleable_37_index_64 = 64;

    /**
     * Three entries named 0 to 2; the last two, 2130968936 and 2130968937, are consecutive.
     */
    public static final int[] styleable_38 = new int[]{16842804, 2130968936, 2130968937};
    public static final int styleable_38_index_0 = 0;
    public static final int styleable_38_index_1 = 1;
    public static final int styleable_38_index_2 = 2;
}
