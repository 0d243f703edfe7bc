// Stand-in for the host platform's kd.bos.servicehelper.productsetting.ProductSettingServiceHelper: features switched
// off are listed in the system property kd.blackfeatures as "app:feature,...".
package kd.bos.servicehelper.productsetting;

import java.util.Arrays;

public class ProductSettingServiceHelper {
    public static boolean hasBlackFeature(String appNumber, String feature) {
        return Arrays.asList(System.getProperty("kd.blackfeatures", "").split(",")).contains(appNumber + ":" + feature);
    }
}
