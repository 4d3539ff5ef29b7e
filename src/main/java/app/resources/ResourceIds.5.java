/*
 * Android resource ids are kept here as public static final ints, split into nested classes by the
 * resource type byte. Callers read the ids by name, for example
 * ResourceIds.ResourceIdsJ.ID_7F0B0000. Each id is laid out as 0xPPTTEEEE: package byte 0x7F, a
 * type byte, then a 16-bit entry index. Some constants get their value in the declaration and are
 * compile-time constants. Others are blank finals given their value in the class's static
 * initializer. Nothing is computed at run time; the code only holds fixed numbers.
 */
package app.resources;

// Android resource id constants, grouped by resource type. Each constant is
// named after its resource id written in hex.
public final class ResourceIds {

    /**
     * Every id in this class has the prefix 0x7F11, so its base is 0x7F110000 = 2131820544 and
     * only the low 16 bits differ between entries. As an example, 2131821059 - 2131820544 = 515 =
     * 0x203, which matches ID_7F110203. The declarations are not in id order, and some entries in
     * the range are not declared, so callers must look up ids by name, not by position. Because
     * the package byte 0x7F is below 0x80, each value stays positive in a signed int.
     */
    public static final class IdConstants2 {
        /**
         * This is a blank final, so it is not a compile-time constant. It gets its value
         * 2131821165 in the static block below. Other classes read it from this class at run time,
         * and that first read runs the class initializer. Java does not accept it as a switch case
         * label, because it is not a constant expression.
         */
        public static final int ID_7F11026D;
        public static final int ID_7F11026E;
        public static final int ID_7F1101A6;
        public static final int ID_7F1102A8;
        public static final int ID_7F1102A9;
        public static final int ID_7F11016F;
        public static final int ID_7F110276;
        public static final int ID_7F110139;
        public static final int ID_7F110216;
        public static final int ID_7F110179;
        public static final int ID_7F11017A;
        public static final int ID_7F110282;
        public static final int ID_7F110288;
        public static final int ID_7F110284;
        public static final int ID_7F110286;
        /**
         * This is a compile-time constant, so javac copies the value into every class that uses
         * it. If the number changes, each of those classes must be recompiled, or they keep the
         * old value. Entry 0x203 = 515 gives 2131820544 + 515 = 2131821059.
         */
        public static final int ID_7F110203 = 2131821059;
        public static final int ID_7F1101BC = 2131820988;
        public static final int ID_7F110221 = 2131821089;
        public static final int ID_7F110255 = 2131821141;
        public static final int ID_7F110289;
        public static final int ID_7F1102BD;
        /**
         * This is the lowest entry declared in this class, 0x0E = 14, which gives 2131820544 + 14
         * = 2131820558.
         */
        public static final int ID_7F11000E = 2131820558;
        public static final int ID_7F110042 = 2131820610;
        public static final int ID_7F110069 = 2131820649;
        public static final int ID_7F1100AF = 2131820719;
        public static final int ID_7F1100DE = 2131820766;
        public static final int ID_7F11011C = 2131820828;
        public static final int ID_7F11014A = 2131820874;
        public static final int ID_7F110183 = 2131820931;
        public static final int ID_7F110204 = 2131821060;
        public static final int ID_7F1101BD = 2131820989;
        public static final int ID_7F110222 = 2131821090;
        public static final int ID_7F110256 = 2131821142;
        /**
         * This is a blank final like ID_7F11028A. Its value 2131821194 is set only in the static
         * block. Blank and initialized constants are mixed along each row of the declarations.
         */
        public static final int ID_7F11028A;
        public static final int ID_7F1102BE = 2131821246;
        public static final int ID_7F11000F = 2131820559;
        public static final int ID_7F110043 = 2131820611;
        public static final int ID_7F11006A = 2131820650;
        public static final int ID_7F1100B0 = 2131820720;
        public static final int ID_7F1100DF = 2131820767;
        public static final int ID_7F11011D = 2131820829;
        public static final int ID_7F11014B = 2131820875;
        public static final int ID_7F110184 = 2131820932;
        public static final int ID_7F110205 = 2131821061;
        public static final int ID_7F1101BE = 2131820990;
        public static final int ID_7F110223 = 2131821091;
        public static final int ID_7F110257;
        public static final int ID_7F11028B;
        public static final int ID_7F1102BF = 2131821247;
        public static final int ID_7F110010 = 2131820560;
        public static final int ID_7F110044 = 2131820612;
        public static final int ID_7F110081 = 2131820673;
        public static final int ID_7F1100AA = 2131820714;
        public static final int ID_7F1100E0 = 2131820768;
        public static final int ID_7F11011E = 2131820830;
        public static final int ID_7F11014C = 2131820876;
        public static final int ID_7F110185 = 2131820933;
        public static final int ID_7F110206 = 2131821062;
        public static final int ID_7F1101C6 = 2131820998;
        public static final int ID_7F110224 = 2131821092;
        public static final int ID_7F110258;
        /**
         * 0x28C = 652, so this id is 2131820544 + 652 = 2131821196. The neighbouring ID_7F11028B
         * and ID_7F11028D are blank finals, even though their values follow on from this one.
         */
        public static final int ID_7F11028C = 2131821196;
        public static final int ID_7F1102C0 = 2131821248;
        public static final int ID_7F110011 = 2131820561;
        public static final int ID_7F110045 = 2131820613;
        public static final int ID_7F110082 = 2131820674;
        public static final int ID_7F1100AB = 2131820715;
        public static final int ID_7F1100E1 = 2131820769;
        public static final int ID_7F11011F = 2131820831;
        public static final int ID_7F11014D = 2131820877;
        public static final int ID_7F110186 = 2131820934;
        public static final int ID_7F110207 = 2131821063;
        public static final int ID_7F1101BF = 2131820991;
        public static final int ID_7F110225 = 2131821093;
        public static final int ID_7F110259;
        public static final int ID_7F11028D;
        public static final int ID_7F1102C1;
        public static final int ID_7F110013 = 2131820563;
        public static final int ID_7F110046 = 2131820614;
        public static final int ID_7F110083 = 2131820675;
        public static final int ID_7F1100AC = 2131820716;
        public static final int ID_7F1100E2 = 2131820770;
        public static final int ID_7F110120 = 2131820832;
        public static final int ID_7F11014E = 2131820878;
        public static final int ID_7F110187 = 2131820935;
        public static final int ID_7F110208 = 2131821064;
        public static final int ID_7F1101C0 = 2131820992;
        public static final int ID_7F110226 = 2131821094;
        public static final int ID_7F11025A;
        public static final int ID_7F11028E = 2131821198;
        /**
         * This is the highest entry declared in this class, 0x2C2 = 706, which gives 2131820544 +
         * 706 = 2131821250.
         */
        public static final int ID_7F1102C2 = 2131821250;
        public static final int ID_7F110012 = 2131820562;
        public static final int ID_7F110047 = 2131820615;
        public static final int ID_7F110078 = 2131820664;
        public static final int ID_7F1100AD = 2131820717;
        public static final int ID_7F1100E3 = 2131820771;
        public static final int ID_7F110121 = 2131820833;
        public static final int ID_7F11014F = 2131820879;
        public static final int ID_7F110188 = 2131820936;
        public static final int ID_7F110209 = 2131821065;
        public static final int ID_7F1101C1 = 2131820993;
        public static final int ID_7F110227 = 2131821095;
        public static final int ID_7F11025B;
        public static final int ID_7F11028F = 2131821199;
        public static final int ID_7F110014 = 2131820564;
        public static final int ID_7F110048 = 2131820616;
        public static final int ID_7F110079 = 2131820665;
        public static final int ID_7F1100AE = 2131820718;
        /**
         * This is a blank final whose value 2131820772 (entry 0xE4 = 228) is set in the static
         * block. It sits between initialized neighbours 0xE3 and 0xE5.
         */
        public static final int ID_7F1100E4;
        public static final int ID_7F110122 = 2131820834;
        public static final int ID_7F110150 = 2131820880;
        public static final int ID_7F110189 = 2131820937;
        /**
         * ID_7F11018D appears in a row with 0x189 and 0x1C2 rather than next to 0x18C. Its value
         * 2131820941 is still 2131820544 + 0x18D (397).
         */
        public static final int ID_7F11018D = 2131820941;
        public static final int ID_7F1101C2 = 2131820994;
        public static final int ID_7F110228 = 2131821096;
        public static final int ID_7F11025C;
        public static final int ID_7F110290;
        public static final int ID_7F110015 = 2131820565;
        public static final int ID_7F110049 = 2131820617;
        public static final int ID_7F11007A = 2131820666;
        public static final int ID_7F1100B1 = 2131820721;
        /**
         * 0xE5 = 229, so this id is 2131820544 + 229 = 2131820773. It is one more than
         * ID_7F1100E4, which is set in the static block.
         */
        public static final int ID_7F1100E5 = 2131820773;
        public static final int ID_7F110123 = 2131820835;
        public static final int ID_7F110151 = 2131820881;
        public static final int ID_7F11018A = 2131820938;
        public static final int ID_7F11018E = 2131820942;
        public static final int ID_7F1101C3 = 2131820995;
        public static final int ID_7F110229 = 2131821097;
        public static final int ID_7F11025D;
        public static final int ID_7F110291;
        public static final int ID_7F110016 = 2131820566;
        public static final int ID_7F11004A = 2131820618;
        public static final int ID_7F11007B = 2131820667;
        public static final int ID_7F1100B2 = 2131820722;
        public static final int ID_7F1100E6 = 2131820774;
        public static final int ID_7F110124 = 2131820836;
        public static final int ID_7F110152 = 2131820882;
        public static final int ID_7F11018B = 2131820939;
        public static final int ID_7F11018F = 2131820943;
        public static final int ID_7F1101C4 = 2131820996;
        public static final int ID_7F11022A = 2131821098;
        /**
         * This is one of the few 0x25x–0x26x entries given its value in the declaration: 0x25E =
         * 606 gives 2131821150. Most others in that run are blank finals.
         */
        public static final int ID_7F11025E = 2131821150;
        public static final int ID_7F110292 = 2131821202;
        public static final int ID_7F110017 = 2131820567;
        public static final int ID_7F11006C = 2131820652;
        public static final int ID_7F11007C = 2131820668;
        public static final int ID_7F1100B3 = 2131820723;
        public static final int ID_7F1100E9 = 2131820777;
        public static final int ID_7F110125 = 2131820837;
        public static final int ID_7F110153 = 2131820883;
        public static final int ID_7F11018C = 2131820940;
        public static final int ID_7F110190 = 2131820944;
        public static final int ID_7F1101C5 = 2131820997;
        public static final int ID_7F11022B = 2131821099;
        public static final int ID_7F11025F;
        public static final int ID_7F110296 = 2131821206;
        public static final int ID_7F110018 = 2131820568;
        public static final int ID_7F11006D = 2131820653;
        public static final int ID_7F11007D = 2131820669;
        public static final int ID_7F1100B4 = 2131820724;
        public static final int ID_7F1100EC;
        public static final int ID_7F110126 = 2131820838;
        public static final int ID_7F110154 = 2131820884;
        /**
         * ID_7F11020A is declared in the row with 0x191 and 0x1C7. It continues the 0x203–0x209
         * run declared earlier, and its value 2131821066 is 2131820544 + 522.
         */
        public static final int ID_7F11020A = 2131821066;
        public static final int ID_7F110191 = 2131820945;
        public static final int ID_7F1101C7 = 2131820999;
        public static final int ID_7F11022C = 2131821100;
        public static final int ID_7F110260;
        public static final int ID_7F110293 = 2131821203;
        public static final int ID_7F110019 = 2131820569;
        public static final int ID_7F11006E = 2131820654;
        public static final int ID_7F11007E = 2131820670;
        public static final int ID_7F1100B5 = 2131820725;
        public static final int ID_7F1100ED = 2131820781;
        public static final int ID_7F110127 = 2131820839;
        public static final int ID_7F110155 = 2131820885;
        /**
         * The 0x1DB–0x1DF entries are declared across several rows. Here 0x1DB = 475 gives
         * 2131820544 + 475 = 2131821019.
         */
        public static final int ID_7F1101DB = 2131821019;
        public static final int ID_7F110194 = 2131820948;
        public static final int ID_7F1101C8 = 2131821000;
        public static final int ID_7F11022D = 2131821101;
        public static final int ID_7F110261;
        public static final int ID_7F110294 = 2131821204;
        public static final int ID_7F11001A = 2131820570;
        public static final int ID_7F11006F = 2131820655;
        public static final int ID_7F11007F = 2131820671;
        public static final int ID_7F1100B6 = 2131820726;
        public static final int ID_7F1100EE = 2131820782;
        public static final int ID_7F110128 = 2131820840;
        public static final int ID_7F110156 = 2131820886;
        public static final int ID_7F1101DC = 2131821020;
        public static final int ID_7F110192 = 2131820946;
        public static final int ID_7F1101C9 = 2131821001;
        public static final int ID_7F11022E = 2131821102;
        public static final int ID_7F110262 = 2131821154;
        public static final int ID_7F110295 = 2131821205;
        public static final int ID_7F11001B = 2131820571;
        public static final int ID_7F110070 = 2131820656;
        public static final int ID_7F110080 = 2131820672;
        public static final int ID_7F1100B7 = 2131820727;
        /**
         * This is a blank final whose value 2131820783 (entry 0xEF = 239) is set in the static
         * block. ID_7F1100EE and ID_7F1100F0 next to it are compile-time constants.
         */
        public static final int ID_7F1100EF;
        public static final int ID_7F110129 = 2131820841;
        public static final int ID_7F110157 = 2131820887;
        public static final int ID_7F1101DD = 2131821021;
        public static final int ID_7F110193 = 2131820947;
        public static final int ID_7F1101CA = 2131821002;
        public static final int ID_7F11022F = 2131821103;
        public static final int ID_7F110263 = 2131821155;
        public static final int ID_7F110297 = 2131821207;
        public static final int ID_7F11001C = 2131820572;
        public static final int ID_7F110071 = 2131820657;
        public static final int ID_7F11008C = 2131820684;
        public static final int ID_7F1100B8 = 2131820728;
        public static final int ID_7F1100F0 = 2131820784;
        /**
         * 0x115 = 277 gives 2131820821. It is the lowest of the 0x11x entries here; 0x11C–0x129
         * are declared in earlier rows.
         */
        public static final int ID_7F110115 = 2131820821;
        public static final int ID_7F110158 = 2131820888;
        public static final int ID_7F1101DE = 2131821022;
        public static final int ID_7F110195 = 2131820949;
        public static final int ID_7F1101CB = 2131821003;
        public static final int ID_7F110230 = 2131821104;
        public static final int ID_7F110264 = 2131821156;
        public static final int ID_7F110298 = 2131821208;
        public static final int ID_7F11001D = 2131820573;
        public static final int ID_7F110072 = 2131820658;
        public static final int ID_7F110084 = 2131820676;
        public static final int ID_7F1100B9 = 2131820729;
        public static final int ID_7F1100F1 = 2131820785;
        public static final int ID_7F110116 = 2131820822;
        public static final int ID_7F110159 = 2131820889;
        public static final int ID_7F1101DF = 2131821023;
        public static final int ID_7F110196 = 2131820950;
        public static final int ID_7F1101CC = 2131821004;
        public static final int ID_7F110231 = 2131821105;
        public static final int ID_7F110265 = 2131821157;
        /**
         * This is the last declaration in this class. 0x299 = 665 gives 2131820544 + 665 =
         * 2131821209.
         */
        public static final int ID_7F110299 = 2131821209;

        static {
            // 0x26D = 621 gives 2131820544 + 621 = 2131821165. The next line, ID_7F11026E, is one
            // higher.
            ID_7F11026D = 2131821165;
            ID_7F11026E = 2131821166;
            ID_7F1101A6 = 2131820966;
            ID_7F1102A8 = 2131821224;
            ID_7F1102A9 = 2131821225;
            ID_7F11016F = 2131820911;
            ID_7F110276 = 2131821174;
            ID_7F110139 = 2131820857;
            // 0x216 = 534 gives 2131820544 + 534 = 2131821078.
            ID_7F110216 = 2131821078;
            ID_7F110179 = 2131820921;
            ID_7F11017A = 2131820922;
            ID_7F110282 = 2131821186;
            ID_7F110288 = 2131821192;
            ID_7F110284 = 2131821188;
            ID_7F110286 = 2131821190;
            ID_7F110289 = 2131821193;
            ID_7F1102BD = 2131821245;
            ID_7F11028A = 2131821194;
            ID_7F110257 = 2131821143;
            ID_7F11028B = 2131821195;
            ID_7F110258 = 2131821144;
            ID_7F110259 = 2131821145;
            ID_7F11028D = 2131821197;
            ID_7F1102C1 = 2131821249;
            ID_7F11025A = 2131821146;
            ID_7F11025B = 2131821147;
            // 0xE4 = 228 gives 2131820772. This fills the gap between ID_7F1100E3 (2131820771) and
            // ID_7F1100E5 (2131820773), which are set in their declarations.
            ID_7F1100E4 = 2131820772;
            ID_7F11025C = 2131821148;
            ID_7F110290 = 2131821200;
            ID_7F11025D = 2131821149;
            ID_7F110291 = 2131821201;
            ID_7F11025F = 2131821151;
            ID_7F1100EC = 2131820780;
            ID_7F110260 = 2131821152;
            ID_7F110261 = 2131821153;
            // This is the last assignment in the block. 0xEF = 239 gives 2131820783, between
            // ID_7F1100EE at 2131820782 and ID_7F1100F0 at 2131820784.
            ID_7F1100EF = 2131820783;
        }
    }

    /**
     * Ids in this class have type byte 0x10, so the base is 0x7F100000 = 2131755008. That is 65536
     * below the base of IdConstants2, because the type byte sits in bits 16–23. The declarations
     * interleave a low run, 0x00–0x1A, with a high run from 0x80 up. Some of both are blank finals
     * assigned in the static block.
     */
    public static final class ResourceIdsM {
        /**
         * 0x1A = 26 gives 2131755008 + 26 = 2131755034. This is declared first, although it is the
         * top of the 0x00–0x1A run declared further down.
         */
        public static final int ID_7F10001A = 2131755034;
        /**
         * This is a blank final. Its value 2131755171 (entry 0xA3 = 163) is assigned in the static
         * block.
         */
        public static final int ID_7F1000A3;
        public static final int ID_7F100045 = 2131755077;
        public static final int ID_7F1000A4 = 2131755172;
        public static final int ID_7F10004A = 2131755082;
        public static final int ID_7F1000A5 = 2131755173;
        public static final int ID_7F100051;
        public static final int ID_7F1000A6 = 2131755174;
        public static final int ID_7F100052;
        public static final int ID_7F1000A7 = 2131755175;
        public static final int ID_7F100053;
        public static final int ID_7F1000B7 = 2131755191;
        public static final int ID_7F100054 = 2131755092;
        public static final int ID_7F1000BD = 2131755197;
        public static final int ID_7F100055;
        public static final int ID_7F100061;
        public static final int ID_7F100062;
        public static final int ID_7F100063 = 2131755107;
        public static final int ID_7F100064 = 2131755108;
        public static final int ID_7F100067 = 2131755111;
        public static final int ID_7F10006A = 2131755114;
        public static final int ID_7F10006E;
        public static final int ID_7F100075;
        public static final int ID_7F100076;
        public static final int ID_7F10007C;
        public static final int ID_7F10007D;
        public static final int ID_7F10007E;
        public static final int ID_7F10007F;
        public static final int ID_7F100080 = 2131755136;
        public static final int ID_7F100081 = 2131755137;
        public static final int ID_7F100082;
        public static final int ID_7F100083 = 2131755139;
        public static final int ID_7F100084 = 2131755140;
        /**
         * This is entry 0, so its value equals the base, 2131755008.
         */
        public static final int ID_7F100000 = 2131755008;
        public static final int ID_7F100085;
        public static final int ID_7F100001 = 2131755009;
        public static final int ID_7F100086;
        public static final int ID_7F100002 = 2131755010;
        public static final int ID_7F100087;
        public static final int ID_7F100003 = 2131755011;
        public static final int ID_7F100088;
        public static final int ID_7F100004 = 2131755012;
        public static final int ID_7F100089;
        public static final int ID_7F100005 = 2131755013;
        public static final int ID_7F10008A;
        public static final int ID_7F100006 = 2131755014;
        public static final int ID_7F10008B;
        public static final int ID_7F100007 = 2131755015;
        public static final int ID_7F10008C;
        public static final int ID_7F100008 = 2131755016;
        public static final int ID_7F10008D;
        public static final int ID_7F100009 = 2131755017;
        public static final int ID_7F10008E;
        public static final int ID_7F10000A = 2131755018;
        public static final int ID_7F10008F;
        public static final int ID_7F10000B = 2131755019;
        public static final int ID_7F100090;
        public static final int ID_7F10000C = 2131755020;
        public static final int ID_7F100091;
        public static final int ID_7F10000D = 2131755021;
        public static final int ID_7F100092;
        public static final int ID_7F10000E = 2131755022;
        public static final int ID_7F100093;
        public static final int ID_7F10000F = 2131755023;
        /**
         * 0x94 = 148 gives 2131755008 + 148 = 2131755156. It starts a run of four compile-time
         * constants, 0x94–0x97, inside a range that is otherwise blank finals.
         */
        public static final int ID_7F100094 = 2131755156;
        public static final int ID_7F100010 = 2131755024;
        public static final int ID_7F100095 = 2131755157;
        public static final int ID_7F100011 = 2131755025;
        public static final int ID_7F100096 = 2131755158;
        public static final int ID_7F100012 = 2131755026;
        public static final int ID_7F100097 = 2131755159;
        public static final int ID_7F100013 = 2131755027;
        public static final int ID_7F100098;
        public static final int ID_7F100014 = 2131755028;
        public static final int ID_7F100099;
        public static final int ID_7F100015 = 2131755029;
        public static final int ID_7F10009A;
        public static final int ID_7F100016 = 2131755030;
        public static final int ID_7F10009B;
        public static final int ID_7F100017 = 2131755031;
        public static final int ID_7F10009C;
        public static final int ID_7F100018 = 2131755032;
        public static final int ID_7F10009D;
        public static final int ID_7F100019 = 2131755033;
        /**
         * This is the last blank final in the class. It gets 2131755166 (entry 0x9E = 158) in the
         * static block.
         */
        public static final int ID_7F10009E;

        static {
            // 0xA3 = 163 gives 2131755008 + 163 = 2131755171.
            ID_7F1000A3 = 2131755171;
            ID_7F100051 = 2131755089;
            ID_7F100052 = 2131755090;
            ID_7F100053 = 2131755091;
            ID_7F100055 = 2131755093;
            ID_7F100061 = 2131755105;
            ID_7F100062 = 2131755106;
            ID_7F10006E = 2131755118;
            ID_7F100075 = 2131755125;
            ID_7F100076 = 2131755126;
            ID_7F10007C = 2131755132;
            ID_7F10007D = 2131755133;
            ID_7F10007E = 2131755134;
            ID_7F10007F = 2131755135;
            ID_7F100082 = 2131755138;
            // The 0x85–0x93 and 0x98–0x9E runs are assigned here in id order, so each line is one
            // more than the one before. For example, 0x85 = 133 gives 2131755141.
            ID_7F100085 = 2131755141;
            ID_7F100086 = 2131755142;
            ID_7F100087 = 2131755143;
            ID_7F100088 = 2131755144;
            ID_7F100089 = 2131755145;
            ID_7F10008A = 2131755146;
            ID_7F10008B = 2131755147;
            ID_7F10008C = 2131755148;
            ID_7F10008D = 2131755149;
            ID_7F10008E = 2131755150;
            ID_7F10008F = 2131755151;
            ID_7F100090 = 2131755152;
            ID_7F100091 = 2131755153;
            ID_7F100092 = 2131755154;
            ID_7F100093 = 2131755155;
            ID_7F100098 = 2131755160;
            ID_7F100099 = 2131755161;
            ID_7F10009A = 2131755162;
            ID_7F10009B = 2131755163;
            ID_7F10009C = 2131755164;
            ID_7F10009D = 2131755165;
            ID_7F10009E = 2131755166;
        }
    }

    /**
     * This class holds a single id with type byte 0x0E. Its base is 0x7F0E0000 = 2131623936, and
     * the id is entry 0.
     */
    public static final class ResourceIdsL {
        /**
         * This is a blank final, so reading it runs this nested class's static initializer. It
         * cannot be used as a switch case label.
         */
        public static final int ID_7F0E0000;

        static {
            // The value is the base itself: 2131755008 - 2 × 65536 = 2131623936.
            ID_7F0E0000 = 2131623936;
        }
    }

    /**
     * Ids in this class have type byte 0x0C, so the base is 0x7F0C0000 = 2131492864. The
     * declarations mix a low run, 0x00–0x56, with a high run, 0x122–0x166. They alternate between
     * the two in most rows, and several of each run are blank finals.
     */
    public static final class ResourceIdsK {
        public static final int ID_7F0C001A = 2131492890;
        public static final int ID_7F0C0152 = 2131493202;
        public static final int ID_7F0C001B = 2131492891;
        public static final int ID_7F0C0153 = 2131493203;
        public static final int ID_7F0C0045 = 2131492933;
        public static final int ID_7F0C0154 = 2131493204;
        /**
         * This is a blank final set to 2131492936 in the static block. Entry 0x48 = 72 fills the
         * gap before the compile-time constant ID_7F0C004E.
         */
        public static final int ID_7F0C0048;
        public static final int ID_7F0C0158 = 2131493208;
        public static final int ID_7F0C0049;
        public static final int ID_7F0C0159 = 2131493209;
        public static final int ID_7F0C004A;
        public static final int ID_7F0C015A = 2131493210;
        public static final int ID_7F0C004B;
        public static final int ID_7F0C015B = 2131493211;
        public static final int ID_7F0C004C;
        public static final int ID_7F0C015C = 2131493212;
        public static final int ID_7F0C004D;
        public static final int ID_7F0C015D = 2131493213;
        /**
         * This is a compile-time constant in the middle of the 0x48–0x56 blank finals. 0x4E = 78
         * gives 2131492864 + 78 = 2131492942.
         */
        public static final int ID_7F0C004E = 2131492942;
        public static final int ID_7F0C015E = 2131493214;
        public static final int ID_7F0C004F;
        public static final int ID_7F0C015F = 2131493215;
        public static final int ID_7F0C0050;
        public static final int ID_7F0C0160 = 2131493216;
        public static final int ID_7F0C0051;
        public static final int ID_7F0C0161 = 2131493217;
        public static final int ID_7F0C0052;
        public static final int ID_7F0C0162 = 2131493218;
        public static final int ID_7F0C0053;
        public static final int ID_7F0C0163 = 2131493219;
        public static final int ID_7F0C0054;
        public static final int ID_7F0C0164 = 2131493220;
        public static final int ID_7F0C0055;
        public static final int ID_7F0C0165 = 2131493221;
        public static final int ID_7F0C0056;
        public static final int ID_7F0C0166 = 2131493222;
        /**
         * 0x122 = 290 gives 2131492864 + 290 = 2131493154. The high run starts here and continues,
         * with gaps, up to 0x166.
         */
        public static final int ID_7F0C0122 = 2131493154;
        public static final int ID_7F0C0123 = 2131493155;
        public static final int ID_7F0C0124 = 2131493156;
        public static final int ID_7F0C0125 = 2131493157;
        public static final int ID_7F0C0126 = 2131493158;
        public static final int ID_7F0C0127 = 2131493159;
        public static final int ID_7F0C0128;
        public static final int ID_7F0C0129;
        /**
         * This is entry 0, so its value is the base, 2131492864. The low run 0x00–0x19 goes on in
         * every other row.
         */
        public static final int ID_7F0C0000 = 2131492864;
        public static final int ID_7F0C012A = 2131493162;
        public static final int ID_7F0C0001 = 2131492865;
        public static final int ID_7F0C012B;
        public static final int ID_7F0C0002 = 2131492866;
        public static final int ID_7F0C012C = 2131493164;
        public static final int ID_7F0C0003 = 2131492867;
        public static final int ID_7F0C012D;
        public static final int ID_7F0C0004 = 2131492868;
        public static final int ID_7F0C012E = 2131493166;
        public static final int ID_7F0C0005 = 2131492869;
        public static final int ID_7F0C012F = 2131493167;
        public static final int ID_7F0C0006 = 2131492870;
        public static final int ID_7F0C0130;
        public static final int ID_7F0C0007 = 2131492871;
        public static final int ID_7F0C0131;
        public static final int ID_7F0C0008 = 2131492872;
        public static final int ID_7F0C0132;
        public static final int ID_7F0C0009 = 2131492873;
        public static final int ID_7F0C0133;
        public static final int ID_7F0C000A = 2131492874;
        public static final int ID_7F0C0134 = 2131493172;
        public static final int ID_7F0C000B = 2131492875;
        public static final int ID_7F0C0135;
        public static final int ID_7F0C000C = 2131492876;
        public static final int ID_7F0C0136;
        public static final int ID_7F0C000D = 2131492877;
        public static final int ID_7F0C0137 = 2131493175;
        public static final int ID_7F0C000E = 2131492878;
        public static final int ID_7F0C0138 = 2131493176;
        public static final int ID_7F0C000F = 2131492879;
        public static final int ID_7F0C0139 = 2131493177;
        public static final int ID_7F0C0010 = 2131492880;
        public static final int ID_7F0C013A = 2131493178;
        public static final int ID_7F0C0011 = 2131492881;
        public static final int ID_7F0C013B = 2131493179;
        public static final int ID_7F0C0012 = 2131492882;
        public static final int ID_7F0C013C;
        public static final int ID_7F0C0013 = 2131492883;
        public static final int ID_7F0C013D;
        public static final int ID_7F0C0014 = 2131492884;
        /**
         * The id jumps from 0x13D to 0x13F, and 0x13E is not declared here. 0x13F = 319 gives
         * 2131493183.
         */
        public static final int ID_7F0C013F = 2131493183;
        public static final int ID_7F0C0015 = 2131492885;
        public static final int ID_7F0C0140 = 2131493184;
        public static final int ID_7F0C0016 = 2131492886;
        public static final int ID_7F0C0147 = 2131493191;
        public static final int ID_7F0C0017 = 2131492887;
        public static final int ID_7F0C0148 = 2131493192;
        public static final int ID_7F0C0018 = 2131492888;
        public static final int ID_7F0C014C = 2131493196;
        public static final int ID_7F0C0019 = 2131492889;
        /**
         * This is the last declaration in the class. 0x14D = 333 gives 2131492864 + 333 =
         * 2131493197.
         */
        public static final int ID_7F0C014D = 2131493197;

        static {
            // 0x48 = 72 gives 2131492864 + 72 = 2131492936. The next lines count up by one, except
            // that 0x4E is skipped because it is set in its declaration.
            ID_7F0C0048 = 2131492936;
            ID_7F0C0049 = 2131492937;
            ID_7F0C004A = 2131492938;
            ID_7F0C004B = 2131492939;
            ID_7F0C004C = 2131492940;
            ID_7F0C004D = 2131492941;
            ID_7F0C004F = 2131492943;
            ID_7F0C0050 = 2131492944;
            ID_7F0C0051 = 2131492945;
            ID_7F0C0052 = 2131492946;
            ID_7F0C0053 = 2131492947;
            ID_7F0C0054 = 2131492948;
            ID_7F0C0055 = 2131492949;
            ID_7F0C0056 = 2131492950;
            // 0x128 = 296 gives 2131493160. Gaps such as 0x12A and 0x12C are skipped here because
            // those are compile-time constants.
            ID_7F0C0128 = 2131493160;
            ID_7F0C0129 = 2131493161;
            ID_7F0C012B = 2131493163;
            ID_7F0C012D = 2131493165;
            ID_7F0C0130 = 2131493168;
            ID_7F0C0131 = 2131493169;
            ID_7F0C0132 = 2131493170;
            ID_7F0C0133 = 2131493171;
            ID_7F0C0135 = 2131493173;
            ID_7F0C0136 = 2131493174;
            ID_7F0C013C = 2131493180;
            // This is the last assignment. 0x13D = 317 gives 2131492864 + 317 = 2131493181.
            ID_7F0C013D = 2131493181;
        }
    }

    /**
     * Ids in this class have type byte 0x0B, so the base is 0x7F0B0000 = 2131427328. It holds
     * eleven consecutive entries, 0x00 through 0x0A. Each one is set in its declaration, so there
     * is no static block. All of them are compile-time constants, which javac inlines and which
     * can be used as switch case labels.
     */
    public static final class ResourceIdsJ {
        /**
         * This is entry 0, so its value is the base: 2131492864 - 65536 = 2131427328.
         */
        public static final int ID_7F0B0000 = 2131427328;
        public static final int ID_7F0B0001 = 2131427329;
        public static final int ID_7F0B0002 = 2131427330;
        public static final int ID_7F0B0003 = 2131427331;
        public static final int ID_7F0B0004 = 2131427332;
        public static final int ID_7F0B0005 = 2131427333;
        public static final int ID_7F0B0006 = 2131427334;
        public static final int ID_7F0B0007 = 2131427335;
        public static final int ID_7F0B0008 = 2131427336;
        public static final int ID_7F0B0009 = 2131427337;
        /**
         * 0x0A = 10 gives 2131427328 + 10 = 2131427338. This is the highest id in this class.
         */
        public static final int ID_7F0B000A = 2131427338;
    }
}
