package net.talravio.fire.firescreenprank;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public final class StoreLinks {

    public static void openStoreLink(Context context, String appLinkOrPackage) {
        Uri uri = Uri.parse(appLinkOrPackage.startsWith("market")?appLinkOrPackage: appLinkOrPackage.startsWith("http")?appLinkOrPackage:"market://details?id="+appLinkOrPackage);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(uri);
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a Context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (!TextUtils.isEmpty("com.android.vending") && isPackageInstalled(context, "com.android.vending")) {
            intent.setPackage("com.android.vending");
        }

        try {
            // If the activity cannot be started, for example when nothing handles the URI, the
            // error is only printed.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isPackageInstalled(Context context, String appLinkOrPackage) {

        try {

            // A market URI is cut down to the text after its last "id=", because the greedy ".*"
            // in replaceAll takes everything before it.
            String packageName = appLinkOrPackage.startsWith("market")? appLinkOrPackage.replaceAll(".*id=", "") : appLinkOrPackage;

            // getPackageInfo throws for a package that is not installed, and the catch turns that
            // into false.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);

            if (info != null) {
                return true;
            } else {
                return false;
            }

        } catch(Exception e){
            e.printStackTrace();
        }

        return false;

    }

}
