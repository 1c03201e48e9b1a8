// Stand-in for the BI host's UserInputParameters: the Parameter members that the plug-in and the example call.
package com.hof.mi.interfaces;

import java.util.HashMap;

public class UserInputParameters {

    public static class Parameter {
        private String uniqueKey, displayName, description;
        private int dataType, displayType;
        private final HashMap<Integer, Boolean> acceptedFieldTypes = new HashMap<>();

        public void setUniqueKey(String uniqueKey) {
            this.uniqueKey = uniqueKey;
        }

        public String getUniqueKey() {
            return uniqueKey;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setAcceptsFieldType(int fieldType, boolean accepts) {
            acceptedFieldTypes.put(fieldType, accepts);
        }

        public void setDisplayType(int displayType) {
            this.displayType = displayType;
        }
    }
}
