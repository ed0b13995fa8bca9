/*
 * Holds sixteen non-final static file names: eight full-size grade icons numbered 1 to 8 and eight
 * mini variants with the same numbers. Grade N therefore has both gradeIconN and miniGradeIconN,
 * and neither set has a zero entry.
 */
package anything;

/**
 * 等级图标文件名（各等级的大图与小图）
 */
public class GradeIcons {

    public static String gradeIcon1 = "grade_icon_1.webp";

    public static String gradeIcon2 = "grade_icon_2.webp";

    public static String gradeIcon3 = "grade_icon_3.webp";

    public static String gradeIcon4 = "grade_icon_4.webp";

    public static String gradeIcon5 = "grade_icon_5.webp";

    public static String gradeIcon6 = "grade_icon_6.webp";

    public static String gradeIcon7 = "grade_icon_7.webp";

    public static String gradeIcon8 = "grade_icon_8.webp";

    /**
     * The mini set starts here; it has the same 1 to 8 range as the full-size set, with mini_
     * added to the front of the file name.
     */
    public static String miniGradeIcon1 = "mini_grade_icon_1.webp";

    public static String miniGradeIcon2 = "mini_grade_icon_2.webp";

    public static String miniGradeIcon3 = "mini_grade_icon_3.webp";

    public static String miniGradeIcon4 = "mini_grade_icon_4.webp";

    public static String miniGradeIcon5 = "mini_grade_icon_5.webp";

    public static String miniGradeIcon6 = "mini_grade_icon_6.webp";

    public static String miniGradeIcon7 = "mini_grade_icon_7.webp";

    public static String miniGradeIcon8 = "mini_grade_icon_8.webp";

}
