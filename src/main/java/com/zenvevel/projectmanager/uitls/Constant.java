/*
 * Holds prebuilt JSON strings, one pair per screen or module, each carrying the current user's
 * uid. The strings are produced once by concatenation when the class is first initialized, using
 * the uid read from the app's shared preferences. Within each pair the _IN string has inout 0 and
 * the _OUT string has inout 1. Only the msg code differs between pairs. No methods exist, so
 * callers use the fields directly.
 */
package com.zenvevel.projectmanager.uitls;

import com.zenvevel.projectmanager.PmApplication;

/**
 * Apart from UID, every field is a public static final String. They are not compile-time constants
 * because they depend on UID, so each use reads the field and triggers class initialization on
 * first access.
 */
public class Constant {
    /**
     * Read once when the class initializes; a uid stored later is not picked up by any string
     * below. It must stay declared above the strings, since static fields initialize in textual
     * order and a later declaration would leave them built with 0.
     */
    private static int UID = PmApplication.getSpUtils().getInt("userUid");

    /**
     * With a uid of 42 this yields {"type":2,"uid":42,"inout":0,"msg":"xmxq","divce":1}. The uid
     * is an unquoted number and the key spelled divce is literal text that a receiver matches
     * exactly.
     */
    public static final String XMXQ_IN = "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"xmxq\",\"divce\":1}";
    /**
     * Identical to the _IN string except for inout, which is 1 here.
     */
    public static final String XMXQ_OUT = "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"xmxq\",\"divce\":1}";

    public static final String DWGC_IN = "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"dwgc\",\"divce\":1}";
    public static final String DWGC_OUT = "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"dwgc\",\"divce\":1}";

    /**
     * The msg code here is jdsblb, not taken from the field name, so search by the msg value
     * rather than the constant name.
     */
    public static final String SBJL_IN = "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"jdsblb\",\"divce\":1}";
    public static final String SBJL_OUT = "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"jdsblb\",\"divce\":1}";

    public static final String GCL_IN = "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"gcl\",\"divce\":1}";
    public static final String GCL_OUT = "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"gcl\",\"divce\":1}";

    /**
     * dwgcxq begins with dwgc, so anything that tells these apart must compare the whole msg
     * value, not a prefix.
     */
    public static final String DWGCXQ_IN = "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"dwgcxq\",\"divce\":1}";
    public static final String DWGCXQ_OUT = "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"dwgcxq\",\"divce\":1}";

    public static final String GXXJ_IN = "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"gxxj\",\"divce\":1}";
    public static final String GXXJ_OUT = "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"gxxj\",\"divce\":1}";

    /**
     * The msg codes gxxht here and gxjkt below do not follow the field names XHT and KZT.
     */
    public static final String XHT_IN = "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"gxxht\",\"divce\":1}";
    public static final String XHT_OUT = "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"gxxht\",\"divce\":1}";

    public static final String KZT_IN = "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"gxjkt\",\"divce\":1}";
    public static final String KZT_OUT = "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"gxjkt\",\"divce\":1}";

    public static final String GXRY_IN = "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"gxry\",\"divce\":1}";
    public static final String GXRY_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"gxry\",\"divce\":1}";

    public static final String GXRYXQ_IN = "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"gxryxq\",\"divce\":1}";
    public static final String GXRYXQ_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"gxryxq\",\"divce\":1}";

    public static final String ZNJK_IN = "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"znjk\",\"divce\":1}";
    public static final String ZNJK_OUT = "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"znjk\",\"divce\":1}";

    /**
     * ZB sends bf and HB sends hf; again the field name does not give the code.
     */
    public static final String ZB_IN = "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"bf\",\"divce\":1}";
    public static final String ZB_OUT = "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"bf\",\"divce\":1}";

    public static final String HB_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"hf\",\"divce\":1}";
    public static final String HB_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"hf\",\"divce\":1}";

    public static final String SXT_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"sxt\",\"divce\":1}";
    public static final String SXT_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"sxt\",\"divce\":1}";

    /**
     * The code is bhzjk, longer than the field name.
     */
    public static final String BHZ_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"bhzjk\",\"divce\":1}";
    public static final String BHZ_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"bhzjk\",\"divce\":1}";

    public static final String GLT_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"gltyl\",\"divce\":1}";
    public static final String GLT_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"gltyl\",\"divce\":1}";

    public static final String GCBW_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"gcbwyl\",\"divce\":1}";
    public static final String GCBW_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"gcbwyl\",\"divce\":1}";

    public static final String ZYL_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"gctzyl\",\"divce\":1}";
    public static final String ZYL_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"gctzyl\",\"divce\":1}";

    public static final String SJYL_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"sjysjyl\",\"divce\":1}";
    public static final String SJYL_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"sjysjyl\",\"divce\":1}";

    public static final String DTDB_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"dtdb\",\"divce\":1}";
    public static final String DTDB_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"dtdb\",\"divce\":1}";

    public static final String CZDB_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"dwgcczdb\",\"divce\":1}";
    public static final String CZDB_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"dwgcczdb\",\"divce\":1}";

    public static final String JDDB_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"dwgcjddb\",\"divce\":1}";
    public static final String JDDB_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"dwgcjddb\",\"divce\":1}";

    /**
     * bim, bimsd, bimql and bimlj share the bim prefix and need exact matching to be told apart.
     */
    public static final String BIM_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"bim\",\"divce\":1}";
    public static final String BIM_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"bim\",\"divce\":1}";

    public static final String BIMSD_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"bimsd\",\"divce\":1}";
    public static final String BIMSD_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"bimsd\",\"divce\":1}";

    public static final String BIMQL_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"bimql\",\"divce\":1}";
    public static final String BIMQL_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"bimql\",\"divce\":1}";

    public static final String BIMLJ_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"bimlj\",\"divce\":1}";
    public static final String BIMLJ_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"bimlj\",\"divce\":1}";

    public static final String XX_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"xx\",\"divce\":1}";
    public static final String XX_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"xx\",\"divce\":1}";

    /**
     * jdsb is distinct from the jdsblb code used by SBJL_IN and SBJL_OUT.
     */
    public static final String JDSB_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"jdsb\",\"divce\":1}";
    public static final String JDSB_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"jdsb\",\"divce\":1}";

    /**
     * The three pairs from here on extend jdsbjl with sd, ql and lj, the same suffixes as the bim
     * pairs above.
     */
    public static final String SDSBJL_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"jdsbjlsd\",\"divce\":1}";
    public static final String SDSBJL_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"jdsbjlsd\",\"divce\":1}";

    public static final String QLSBJL_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"jdsbjlql\",\"divce\":1}";
    public static final String QLSBJL_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"jdsbjlql\",\"divce\":1}";

    public static final String LJSBJL_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"jdsbjllj\",\"divce\":1}";
    public static final String LJSBJL_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"jdsbjllj\",\"divce\":1}";

    public static final String GLY_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"gly\",\"divce\":1}";
    public static final String GLY_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"gly\",\"divce\":1}";

    /**
     * SET sends sz.
     */
    public static final String SET_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"sz\",\"divce\":1}";
    public static final String SET_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"sz\",\"divce\":1}";

    public static final String OPTION_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"yjfk\",\"divce\":1}";
    public static final String OPTION_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"yjfk\",\"divce\":1}";

    /**
     * A new pair should copy this exact text and change only msg, keeping type 2, divce 1 and
     * inout 0 or 1.
     */
    public static final String ABOUT_IN= "{\"type\":2,\"uid\":" + UID + ",\"inout\":0,\"msg\":\"gywm\",\"divce\":1}";
    public static final String ABOUT_OUT= "{\"type\":2,\"uid\":" + UID + ",\"inout\":1,\"msg\":\"gywm\",\"divce\":1}";
}
