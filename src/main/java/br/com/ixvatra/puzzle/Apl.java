/*
 * Application subclass that keeps a process-wide key/value map, created in onCreate and read or
 * written by any component that reaches the Application, plus a static lookup of the installed
 * version name.
 */
package br.com.ixvatra.puzzle;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;

public class Apl extends Application {

    /**
     * Assigned only in onCreate, so the accessors fail if they are used before it; setGlobal with
     * an existing key replaces the value.
     */
    HashMap<String, Object> global;

    @Override
    public void onCreate() {
        super.onCreate();
        global = new HashMap<String, Object>();
    }

    public void setGlobal(String klic, Object hodnota) {
        global.put(klic, hodnota);
    }

    public Object getGlobal(String klic) {
        return global.get(klic);
    }

    public void removeGlobal(String klic) {
        global.remove(klic);
    }

    /**
     * Returns an empty string when the package manager cannot find this package.
     */
    public static String getVersionName(Context context){
        String _versionName = "";
        try {
            _versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return _versionName;
    }
}
