/*
 * Maps a level number to its display name by delegating to CheckInHelper.levelName.
 */
package spiritual;

/** 等级的名字（{@link CheckInHelper#levelName}，任务列表所用之名）。 */
public final class NumberUtil {

    public static String toText(int level) {
        return CheckInHelper.levelName(level);
    }
}
