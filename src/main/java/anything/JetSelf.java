/*
 * Holds non-final static asset file names: one JSON file, one bare extension and sixty-five WebP
 * images. Each image field's value is the field name followed by .webp, and the image fields run
 * in alphabetical order. Renaming a field without also changing its value leaves the two out of
 * step, because the string, not the identifier, is what names the file.
 */
package anything;

/**
 * 资源文件名（assets 中的图片与配置文件）
 */
public class JetSelf {

    /**
     * This is the only entry with a full non-image file name: a JSON file rather than WebP.
     */
    public static String backstairs = "backstairs.json";

    /**
     * This is an extension with no base name, so it forms a file name only when joined after
     * another string; on its own it is just the suffix including the dot.
     */
    public static String grenadier = ".zip";

    /**
     * From here to the end, every value is the field name plus .webp; for example ascanius gives
     * ascanius.webp and windbag gives windbag.webp. None of these fields is final, so an
     * assignment at runtime changes what every later reader sees.
     */
    public static String ascanius = "ascanius.webp";

    public static String asper = "asper.webp";

    public static String asteroidean = "asteroidean.webp";

    public static String bam = "bam.webp";

    public static String biwa = "biwa.webp";

    public static String causationism = "causationism.webp";

    public static String chrysanth = "chrysanth.webp";

    public static String chrysographed = "chrysographed.webp";

    public static String concentrical = "concentrical.webp";

    public static String counterboy = "counterboy.webp";

    public static String cracknel = "cracknel.webp";

    public static String dedicative = "dedicative.webp";

    public static String dic = "dic.webp";

    public static String dictatorial = "dictatorial.webp";

    public static String doings = "doings.webp";

    public static String eradicable = "eradicable.webp";

    public static String eucharist = "eucharist.webp";

    public static String eulamellibranch = "eulamellibranch.webp";

    public static String externality = "externality.webp";

    public static String guianese = "guianese.webp";

    public static String interrogee = "interrogee.webp";

    public static String intersexuality = "intersexuality.webp";

    public static String involution = "involution.webp";

    public static String joyous = "joyous.webp";

    public static String luna = "luna.webp";

    public static String magnetostatics = "magnetostatics.webp";

    public static String mastership = "mastership.webp";

    public static String misteach = "misteach.webp";

    public static String myristate = "myristate.webp";

    public static String myrmecophile = "myrmecophile.webp";

    public static String myrmidon = "myrmidon.webp";

    public static String nabs = "nabs.webp";

    public static String nondenominational = "nondenominational.webp";

    public static String orthographist = "orthographist.webp";

    public static String osteochondrosis = "osteochondrosis.webp";

    public static String paean = "paean.webp";

    public static String phony = "phony.webp";

    public static String photolithograph = "photolithograph.webp";

    public static String polypite = "polypite.webp";

    public static String preincubation = "preincubation.webp";

    public static String proper = "proper.webp";

    public static String protozoology = "protozoology.webp";

    public static String pulpiteer = "pulpiteer.webp";

    public static String quirinus = "quirinus.webp";

    public static String radiumization = "radiumization.webp";

    public static String rag = "rag.webp";

    public static String reprieve = "reprieve.webp";

    public static String rongeur = "rongeur.webp";

    public static String royster = "royster.webp";

    public static String saucebox = "saucebox.webp";

    public static String scoticize = "scoticize.webp";

    public static String stairhead = "stairhead.webp";

    public static String sterile = "sterile.webp";

    public static String sternforemost = "sternforemost.webp";

    public static String supercontract = "supercontract.webp";

    public static String superexcellent = "superexcellent.webp";

    public static String superfetate = "superfetate.webp";

    public static String tenantlike = "tenantlike.webp";

    public static String tracheobronchial = "tracheobronchial.webp";

    public static String track = "track.webp";

    public static String typical = "typical.webp";

    public static String typist = "typist.webp";

    public static String unprincipled = "unprincipled.webp";

    public static String viremia = "viremia.webp";

    public static String windbag = "windbag.webp";

}
