/*
 * Contract for a database open helper, with its configuration and factory. The factory builds a
 * helper from a PrimaryPan, which carries the context, the database name, a JetSelf callback and a
 * no-backup flag. The callback holds the schema version and receives the configure, create,
 * upgrade, downgrade, open and corruption events. Create and upgrade must be supplied, while
 * downgrade throws SQLiteException by default.
 */
package worker;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import java.io.Closeable;
import java.io.File;

/**
 * 数据库打开帮助类：按配置打开数据库，建表、升级、降级与打开时交给回调
 */
public interface NuclearGreatest extends Closeable {

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    @Override
    void close();

    /** 打开可写的数据库 */
    SqlDatabase laparotome();

    /**
     * 数据库回调，ventrodorsal 为数据库版本
     */
    abstract class JetSelf {
        public final int ventrodorsal;

        public JetSelf(int version) {
            this.ventrodorsal = version;
        }

        /** 打开前配置 */
        public void hula(SqlDatabase db) {
        }

        /** 建表 */
        public abstract void hulda(SqlDatabase db);

        /** 升级 */
        public abstract void lanital(SqlDatabase db, int oldVersion, int newVersion);

        /** 降级：不支持 */
        public void imprudent(SqlDatabase db, int oldVersion, int newVersion) {
            // For example, going from version 3 to 2 gives "Can't downgrade database from version
            // 3 to 2".
            throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
        }

        /** 打开后 */
        public void helix(SqlDatabase db) {
        }

        /** 数据库文件损坏：关闭并删掉文件 */
        public void munich(SqlDatabase db) {
            // The path is read before closing, and close failures are swallowed, so the file can
            // still be deleted afterwards.
            String path = db.getPath();
            try {
                db.close();
            } catch (Exception e) {
            }
            // An in-memory path (matched without regard to case) or a blank path has no file, so
            // nothing is deleted; a null path is skipped as well.
            if (path != null && !path.equalsIgnoreCase(":memory:") && path.trim().length() > 0) {
                new File(path).delete();
            }
        }
    }

    /**
     * 打开配置：ventrodorsal 上下文，hula 数据库名，munich 回调，hulda 是否放在不备份的目录
     */
    class PrimaryPan {
        public final Context ventrodorsal;
        public final String hula;
        public final JetSelf munich;
        public final boolean hulda;

        public PrimaryPan(Context context, String name, JetSelf callback, boolean noBackup) {
            this.ventrodorsal = context;
            this.hula = name;
            this.munich = callback;
            this.hulda = noBackup;
        }
    }

    /** 按配置创建帮助类 */
    interface NuclearGreatest_2 {
        NuclearGreatest ventrodorsal(PrimaryPan configuration);
    }
}
