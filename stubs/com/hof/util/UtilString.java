// Stand-in for the BI host's UtilString: looks texts up in texts.properties beside it.
package com.hof.util;

import java.util.ResourceBundle;

public class UtilString {

    public static String getResourceString(String key) {
        return ResourceBundle.getBundle("com.hof.util.texts").getString(key);
    }
}
