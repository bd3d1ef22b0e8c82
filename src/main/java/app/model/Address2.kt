/*
 * Mutable, serializable holder for a US postal address, with the state kept as an enum that pairs
 * each abbreviation with a numeric code and a full name.
 */
package app.model

import java.io.Serializable

class Address2 : Serializable {
    /**
     * Fifty-one entries, including DC, numbered 1 to 51 in declaration order, so code is always
     * ordinal plus one; for example AL is 1 and WY is 51.
     */
    enum class UsState(val code: Int, val stateName: String) {
        AL(1, "Alabama"), AK(2, "Alaska"), AZ(3, "Arizona"), AR(4, "Arkansas"), CA(5, "California"),
        CO(6, "Colorado"), CT(7, "Connecticut"), DE(8, "Delaware"), DC(9, "District of Columbia"),
        FL(10, "Florida"), GA(11, "Georgia"), HI(12, "Hawaii"), ID(13, "Idaho"), IL(14, "Illinois"),
        IN(15, "Indiana"), IA(16, "Iowa"), KS(17, "Kansas"), KY(18, "Kentucky"), LA(19, "Louisiana"),
        ME(20, "Maine"), MD(21, "Maryland"), MA(22, "Massachusetts"), MI(23, "Michigan"), MN(24, "Minnesota"),
        MS(25, "Mississippi"), MO(26, "Missouri"), MT(27, "Montana"), NE(28, "Nebraska"), NV(29, "Nevada"),
        NH(30, "New Hampshire"), NJ(31, "New Jersey"), NM(32, "New Mexico"), NY(33, "New York"),
        NC(34, "North Carolina"), ND(35, "North Dakota"), OH(36, "Ohio"), OK(37, "Oklahoma"), OR(38, "Oregon"),
        PA(39, "Pennsylvania"), RI(40, "Rhode Island"), SC(41, "South Carolina"), SD(42, "South Dakota"),
        TN(43, "Tennessee"), TX(44, "Texas"), UT(45, "Utah"), VT(46, "Vermont"), VA(47, "Virginia"),
        WA(48, "Washington"), WV(49, "West Virginia"), WI(50, "Wisconsin"), WY(51, "Wyoming")
    }

    var nickname: String? = null
    var street: String = ""
    var apartment: String = ""
    var city: String = ""
    /**
     * Stays null until a state is set, unlike the text fields, which start as empty strings rather
     * than null.
     */
    var state: UsState? = null
    var zipCode: String = ""

}
