/*
 * A global table of values: hyphen-separated key strings, bare webp image file names, a few db and
 * json file names, two int indexes, three numeric strings and one boolean flag. Every field is
 * public static and none is final. Any code can therefore reassign a value at runtime, readers see
 * the current value rather than one inlined when compiled, and concurrent writers and readers are
 * not coordinated.
 */
package anything;

public class Constants {
    /**
     * The key strings are plain hyphen-joined words ending in a CamelCase word. Changing a value
     * changes every lookup made with it, so keep values stable once stored data depends on them.
     */
    public static String dividePageKey = "fundamental-opposition-japanese-workshop-DividePage";

    /**
     * Two keys can share a leading word sequence yet differ later, so compare them whole, not by
     * prefix.
     */
    public static String stopFeelKey = "fundamental-career-beer-StopFeel";

    public static String valuableBedKey = "fundamental-opposition-justice-sing-ValuableBed";

    public static String failureTopKey = "army-skill-belong-collective-FailureTop";

    public static String garageShutKey = "weekend-active-though-explode-GarageShut";

    public static String tapWhyKey = "army-skill-face-running-TapWhy";

    public static String accountCuriousKey = "few-professional-quote-AccountCurious";

    public static String ultimatelyObserveKey = "fundamental-opposition-impact-weight-UltimatelyObserve";

    public static String significantActorKey = "weekend-active-rose-viewer-SignificantActor";

    /**
     * Like the other keys, the value is used exactly as written, including case.
     */
    public static String attendElectronicKey = "jalvefen-steal-oiliness-lurch-AttendElectronic";

    /**
     * The image values are bare file names with a .webp extension and no directory part.
     */
    public static String niedersachsenImage = "niedersachsen.webp";

    public static String uisImage = "uis.webp";

    public static String samyamaImage = "samyama.webp";

    public static String headgearImage = "headgear.webp";

    public static String wavelliteImage = "wavellite.webp";

    public static String authorlessImage = "authorless.webp";

    /**
     * A String holding the digit 1, unlike the int firstIndex below. Compare it with equals,
     * because == on a reassigned String does not compare contents.
     */
    public static String firstCode = "1";

    public static String evaginateImage = "evaginate.webp";

    public static String broadcastingImage = "broadcasting.webp";

    public static String funicularImage = "funicular.webp";

    public static String decubitusImage = "decubitus.webp";

    public static String hyposmiaImage = "hyposmia.webp";

    public static String cabinetImage = "cabinet.webp";

    public static String nctmImage = "nctm.webp";

    public static String inwardnessImage = "inwardness.webp";

    public static String kentledgeImage = "kentledge.webp";

    public static String brunchImage = "brunch.webp";

    public static String watermelonImage = "watermelon.webp";

    public static String lectriceImage = "lectrice.webp";

    public static String cycloplegicImage = "cycloplegic.webp";

    public static String arointImage = "aroint.webp";

    public static String guttlerImage = "guttler.webp";

    public static String spirantImage = "spirant.webp";

    public static String palaceImage = "palace.webp";

    public static String aeschylusImage = "aeschylus.webp";

    public static String unweddedImage = "unwedded.webp";

    public static String leerImage = "leer.webp";

    public static String araliaceousImage = "araliaceous.webp";

    public static String charactonymImage = "charactonym.webp";

    public static String birthstoneImage = "birthstone.webp";

    public static String arsenicalImage = "arsenical.webp";

    public static String propitiateImage = "propitiate.webp";

    public static String monarchalImage = "monarchal.webp";

    public static String whimlingImage = "whimling.webp";

    public static String pathologyImage = "pathology.webp";

    public static String tailpieceImage = "tailpiece.webp";

    public static String counterprogramImage = "counterprogram.webp";

    public static String mythologerImage = "mythologer.webp";

    public static String vahahImage = "vahah.webp";

    public static String nonlifeImage = "nonlife.webp";

    public static String jehangirImage = "jehangir.webp";

    public static String chorizonImage = "chorizon.webp";

    public static String reciteImage = "recite.webp";

    public static String malthusianImage = "malthusian.webp";

    public static String retralImage = "retral.webp";

    public static String inwovenImage = "inwoven.webp";

    public static String spleneticImage = "splenetic.webp";

    public static String mapperyImage = "mappery.webp";

    public static String gazeImage = "gaze.webp";

    public static String crawkImage = "crawk.webp";

    public static String unbiblicalImage = "unbiblical.webp";

    public static String gaboroneImage = "gaborone.webp";

    public static String thinnestImage = "thinnest.webp";

    public static String bondholderImage = "bondholder.webp";

    public static String unjustifiableImage = "unjustifiable.webp";

    public static String tramImage = "tram.webp";

    public static String photovaristorImage = "photovaristor.webp";

    public static String airsicknessImage = "airsickness.webp";

    public static String procuratorialImage = "procuratorial.webp";

    public static String anuricImage = "anuric.webp";

    public static String hamadryasImage = "hamadryas.webp";

    public static String remarryImage = "remarry.webp";

    public static String signiorImage = "signior.webp";

    public static String bacchantImage = "bacchant.webp";

    public static String thrombinImage = "thrombin.webp";

    public static String progameteImage = "progamete.webp";

    public static String processableImage = "processable.webp";

    public static String antidiureticImage = "antidiuretic.webp";

    public static String duarchyImage = "duarchy.webp";

    public static String titbitImage = "titbit.webp";

    /**
     * The value is the file name long.webp; the field name simply repeats that stem.
     */
    public static String longImage = "long.webp";

    public static String explanatorilyImage = "explanatorily.webp";

    public static String cosmoidImage = "cosmoid.webp";

    public static String sutraImage = "sutra.webp";

    public static String xenialImage = "xenial.webp";

    public static String boschbokImage = "boschbok.webp";

    public static String forwardnessImage = "forwardness.webp";

    public static String copyholderImage = "copyholder.webp";

    public static String muscalureImage = "muscalure.webp";

    public static String plasmapauseImage = "plasmapause.webp";

    public static String octaveImage = "octave.webp";

    public static String dentilingualImage = "dentilingual.webp";

    public static String quarrymanImage = "quarryman.webp";

    public static String manamaImage = "manama.webp";

    public static String colterImage = "colter.webp";

    public static String retardarceImage = "retardarce.webp";

    public static String dikeImage = "dike.webp";

    public static String corviImage = "corvi.webp";

    public static String lightnessImage = "lightness.webp";

    public static String strikeoutImage = "strikeout.webp";

    public static String victorianismImage = "victorianism.webp";

    public static String syphiloidImage = "syphiloid.webp";

    public static String consommeImage = "consomme.webp";

    public static String pisgahImage = "pisgah.webp";

    public static String handshakingImage = "handshaking.webp";

    public static String crossbeltImage = "crossbelt.webp";

    public static String reknitImage = "reknit.webp";

    public static String funambulistImage = "funambulist.webp";

    public static String supercolumniationImage = "supercolumniation.webp";

    public static String cheerfulImage = "cheerful.webp";

    public static String sunburnImage = "sunburn.webp";

    public static String teutomaniaImage = "teutomania.webp";

    public static String idolatryImage = "idolatry.webp";

    public static String northlanderImage = "northlander.webp";

    public static String necroseImage = "necrose.webp";

    public static String amplenessImage = "ampleness.webp";

    public static String fanwiseImage = "fanwise.webp";

    public static String choricImage = "choric.webp";

    public static String iconoscopeImage = "iconoscope.webp";

    public static String eigenvectorImage = "eigenvector.webp";

    public static String histolysisImage = "histolysis.webp";

    public static String authenticationImage = "authentication.webp";

    public static String delinquencyImage = "delinquency.webp";

    public static String areologyImage = "areology.webp";

    public static String gyreneImage = "gyrene.webp";

    public static String natatoriumImage = "natatorium.webp";

    public static String guajiraImage = "guajira.webp";

    public static String asphyxiatorImage = "asphyxiator.webp";

    /**
     * A database file name held as a plain String, changeable at runtime like every other field
     * here.
     */
    public static String klineFormGuestDb = "klineFormGuest.db";

    /**
     * Starts as true and, being public and non-final, can be switched by any code at any time.
     */
    public static boolean enabled = true;

    public static String strobotronImage = "strobotron.webp";

    public static String maintainabilityImage = "maintainability.webp";

    public static String attenuatorImage = "attenuator.webp";

    public static String calkImage = "calk.webp";

    public static String friezeImage = "frieze.webp";

    public static String alfalfaImage = "alfalfa.webp";

    public static String argonauticImage = "argonautic.webp";

    public static String vestalImage = "vestal.webp";

    public static String mouthyImage = "mouthy.webp";

    public static String assessableImage = "assessable.webp";

    public static String plunderageImage = "plunderage.webp";

    public static String cyanoguanidineImage = "cyanoguanidine.webp";

    public static String corporealizeImage = "corporealize.webp";

    public static String fluorochromeImage = "fluorochrome.webp";

    public static String semmitImage = "semmit.webp";

    public static String chokyImage = "choky.webp";

    /**
     * An int 2, separate from the String secondCode "2". Changing one does not change the other.
     */
    public static int secondIndex = 2;

    public static String hardtackImage = "hardtack.webp";

    public static String danubianImage = "danubian.webp";

    public static String ostpreussenImage = "ostpreussen.webp";

    public static String narcotizationImage = "narcotization.webp";

    public static String compendiaryImage = "compendiary.webp";

    public static String eavesImage = "eaves.webp";

    public static String infanticideImage = "infanticide.webp";

    public static String myatrophyImage = "myatrophy.webp";

    public static String hierolatryImage = "hierolatry.webp";

    public static String bluejeansImage = "bluejeans.webp";

    public static String fluxmeterImage = "fluxmeter.webp";

    public static String infamatoryImage = "infamatory.webp";

    public static String tyrannosaurusImage = "tyrannosaurus.webp";

    public static String employableImage = "employable.webp";

    public static String darlaImage = "darla.webp";

    /**
     * A String 3, with no int counterpart in this class.
     */
    public static String thirdCode = "3";

    public static String angiokeratomaImage = "angiokeratoma.webp";

    public static String contrateImage = "contrate.webp";

    /**
     * An int 1, separate from the String firstCode "1".
     */
    public static int firstIndex = 1;

    public static String lifebloodImage = "lifeblood.webp";

    public static String beaglingImage = "beagling.webp";

    public static String rettingImage = "retting.webp";

    public static String sadittyImage = "saditty.webp";

    public static String hovelerImage = "hoveler.webp";

    public static String cruraImage = "crura.webp";

    public static String loggatsImage = "loggats.webp";

    public static String reprographicImage = "reprographic.webp";

    public static String adulteryImage = "adultery.webp";

    public static String stoplightImage = "stoplight.webp";

    public static String vintagerImage = "vintager.webp";

    public static String druggetImage = "drugget.webp";

    public static String keoghImage = "keogh.webp";

    public static String dissonateImage = "dissonate.webp";

    public static String epidermizationImage = "epidermization.webp";

    /**
     * The second database file name in this class. Its value differs from klineFormGuestDb's, so
     * the two name separate files.
     */
    public static String salvadorDb = "salvador.db";

    public static String wheelchairImage = "wheelchair.webp";

    public static String laxlyImage = "laxly.webp";

    public static String bunaImage = "buna.webp";

    /**
     * A json file name, a bare name like the images, with no directory part.
     */
    public static String pretenceJson = "pretence.json";

    public static String tillableImage = "tillable.webp";

    public static String rayonImage = "rayon.webp";

    public static String wompImage = "womp.webp";

    public static String semidarknessImage = "semidarkness.webp";

    public static String tempterImage = "tempter.webp";

    public static String akeeImage = "akee.webp";

    public static String fortuneImage = "fortune.webp";

    public static String ironstoneImage = "ironstone.webp";

    public static String shoxImage = "shox.webp";

    public static String uranousImage = "uranous.webp";

    public static String forecasterImage = "forecaster.webp";

    public static String lamarckianImage = "lamarckian.webp";

    public static String asclepiadeanImage = "asclepiadean.webp";

    public static String nationalityImage = "nationality.webp";

    public static String unexceptionableImage = "unexceptionable.webp";

    public static String locksmanImage = "locksman.webp";

    public static String attornImage = "attorn.webp";

    public static String calligraphyImage = "calligraphy.webp";

    public static String exfactoImage = "exfacto.webp";

    public static String xylophoneImage = "xylophone.webp";

    public static String surveilleImage = "surveille.webp";

    public static String jasperyImage = "jaspery.webp";

    public static String tuneableImage = "tuneable.webp";

    public static String syncomImage = "syncom.webp";

    public static String thromboxaneImage = "thromboxane.webp";

    public static String lignaloesImage = "lignaloes.webp";

    public static String unprevailingImage = "unprevailing.webp";

    /**
     * Several json names are scattered among the image names. Order of declaration carries no
     * meaning for lookups.
     */
    public static String radiocolloidJson = "radiocolloid.json";

    public static String indeterminableImage = "indeterminable.webp";

    public static String centricityImage = "centricity.webp";

    public static String pitilessImage = "pitiless.webp";

    public static String rubellaImage = "rubella.webp";

    public static String liquidImage = "liquid.webp";

    public static String drainageImage = "drainage.webp";

    public static String noumenonImage = "noumenon.webp";

    public static String germinativeImage = "germinative.webp";

    public static String sixthlyImage = "sixthly.webp";

    public static String turntailImage = "turntail.webp";

    public static String shutoutImage = "shutout.webp";

    public static String creteImage = "crete.webp";

    public static String manitoJson = "manito.json";

    public static String photopiaImage = "photopia.webp";

    public static String joltheadedJson = "joltheaded.json";

    public static String cantleImage = "cantle.webp";

    public static String characterfulImage = "characterful.webp";

    public static String ternImage = "tern.webp";

    public static String capsulatedImage = "capsulated.webp";

    public static String gamecockImage = "gamecock.webp";

    public static String fogrumImage = "fogrum.webp";

    public static String campyImage = "campy.webp";

    public static String tacheometryImage = "tacheometry.webp";

    public static String gagsterImage = "gagster.webp";

    public static String proletaireImage = "proletaire.webp";

    public static String resubjectImage = "resubject.webp";

    public static String trofferJson = "troffer.json";

    public static String departmentalImage = "departmental.webp";

    public static String dipartiteImage = "dipartite.webp";

    public static String hypermegasomaImage = "hypermegasoma.webp";

    public static String enneahedralImage = "enneahedral.webp";

    public static String adjoinImage = "adjoin.webp";

    public static String ratepayerImage = "ratepayer.webp";

    public static String secondCode = "2";

    /**
     * Unlike its neighbors it has neither a file extension nor the hyphenated key form.
     */
    public static String otherPage = "OtherPage";

    public static String paupietteImage = "paupiette.webp";

    public static String marlImage = "marl.webp";

    /**
     * Another json file name; its extension alone sets it apart from the surrounding webp names.
     */
    public static String noninvolvementJson = "noninvolvement.json";

    public static String photosensitivityImage = "photosensitivity.webp";

    public static String shriftImage = "shrift.webp";

    public static String cantinaImage = "cantina.webp";

    public static String corruptibilityImage = "corruptibility.webp";

    public static String vocaleseImage = "vocalese.webp";

    public static String proclimaxImage = "proclimax.webp";

    public static String frunzeImage = "frunze.webp";

    public static String coextensionImage = "coextension.webp";

    public static String adageImage = "adage.webp";

    public static String passionlessImage = "passionless.webp";

    public static String formantJson = "formant.json";

    public static String champertorImage = "champertor.webp";

    public static String extralinguisticImage = "extralinguistic.webp";

    /**
     * A json file name; like every field here, it can be replaced at runtime.
     */
    public static String journalJson = "journal.json";

    public static String levitativeImage = "levitative.webp";

    public static String dotalImage = "dotal.webp";

    public static String aubergisteImage = "aubergiste.webp";

    public static String lamellicornImage = "lamellicorn.webp";

    public static String containmentImage = "containment.webp";

    public static String uncandidImage = "uncandid.webp";

    public static String autoshapeImage = "autoshape.webp";

    public static String spillikinImage = "spillikin.webp";

    public static String sabinaImage = "sabina.webp";

    public static String chambrayImage = "chambray.webp";

    public static String caesarianImage = "caesarian.webp";

    public static String phototopographyImage = "phototopography.webp";

    public static String hypoxiaImage = "hypoxia.webp";

    public static String pleochromaticImage = "pleochromatic.webp";

    public static String fibularImage = "fibular.webp";

    public static String dhowImage = "dhow.webp";

    public static String scotophobiaImage = "scotophobia.webp";

    public static String carriageableImage = "carriageable.webp";

    public static String lachesisImage = "lachesis.webp";

    public static String intervaleImage = "intervale.webp";

    public static String simulacreImage = "simulacre.webp";

    public static String saccharoseImage = "saccharose.webp";

    public static String futuristicImage = "futuristic.webp";

    public static String egotisticalImage = "egotistical.webp";

    public static String specialistImage = "specialist.webp";

    public static String tutorImage = "tutor.webp";

    /**
     * The last image name; nothing in this class groups or counts these values, so adding one
     * needs only a new field.
     */
    public static String geriatricsImage = "geriatrics.webp";

}
