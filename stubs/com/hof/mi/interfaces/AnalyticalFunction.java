// Stand-in for the BI host's AnalyticalFunction: what the plug-in calls, and what a host needs to drive it.
package com.hof.mi.interfaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AnalyticalFunction {

    private List<UserInputParameters.Parameter> parameters;
    private final HashMap<String, Object> parameterValues = new HashMap<>();

    public abstract String getName();
    public abstract String getDescription();
    public abstract String getColumnHeading(String heading);
    public abstract String getCategory();
    public abstract int getReturnType();
    public abstract boolean acceptsNativeType(int type);
    protected abstract void setupParameters();
    public abstract void preAnalyticFunction(Object[] selectedCol);
    public abstract Object applyAnalyticFunction(int i, Object val);

    protected void addParameter(UserInputParameters.Parameter parameter) {
        parameters.add(parameter);
    }

    /** The parameters in the order they were added; setupParameters runs on the first call. */
    public List<UserInputParameters.Parameter> getParameters() {
        if (parameters == null) {
            parameters = new ArrayList<>();
            setupParameters();
        }
        return parameters;
    }

    public void setParameterValue(String key, Object value) {
        parameterValues.put(key, value);
    }

    public Object getParameterValue(String key) {
        return parameterValues.get(key);
    }
}
