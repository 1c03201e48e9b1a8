package tallaLor;

import com.hof.mi.interfaces.AnalyticalFunction;
import com.hof.mi.interfaces.UserInputParameters;
import com.hof.util.UtilString;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

/**
 * This analytical function returns the column value as a percentage of the total for its value in the selected grouping column.
 * For instance if I select the "city" grouping column then for every different city value it will calculate the sum of 
 * all the city record's numeric member values. Then every individual record will return its value divided by this 
 * sum, as a percentage.
 *
 */
public class GroupedPercentageOfTotal extends AnalyticalFunction{
    
    /**
     * Totals of the selected column, keyed by the value of the reference column.
     */
    private HashMap<String, BigDecimal> groupTotals;
    /** The cvs ID for this class. */
    @SuppressWarnings("unused")
    private static final String	cvsId = "$Id: DivideByColumnAnalyticalFunction.java,v 1.2 2013/05/21 01:19:40 devuser Exp $";
    private static Number Zero = new BigDecimal("0");
    
	/**
	 * 
	 * @see com.hof.mi.interfaces.AnalyticalFunction#getName()
	 */
	public String getName() {
		return "Sectioned Percentage of Total";
	}
	/**
	 * 
	 * @see com.hof.mi.interfaces.AnalyticalFunction#getDescription()
	 */
	public String getDescription() {
		return "Calculates the percentage of total against the specified grouping column";
	}
	/**
	 * 
	 * @see com.hof.mi.interfaces.AnalyticalFunction#getColumnHeading(java.lang.String)
	 */
	public String getColumnHeading(String heading) {
		return heading;
	}
	/**
	 * 
	 * @see com.hof.mi.interfaces.AnalyticalFunction#getCategory()
	 */
	public String getCategory() {
		return UtilString.getResourceString("mi.text.analysis"); 
	}
	/**
	 * 
	 * @see com.hof.mi.interfaces.AnalyticalFunction#getReturnType()
	 */
	public int getReturnType() {
		return 1;
	}
	/**
	 * @see com.hof.mi.interfaces.AnalyticalFunction#acceptsNativeType(int)
	 */
	public boolean acceptsNativeType(int type) {
		if (type == 1)
			return true;
		return false;	
	}

	/**
	 * Sets up the reference column parameter whose values are used to group the totals.
	 */
    @Override
	protected void setupParameters() {	
		
		UserInputParameters.Parameter refParam = new UserInputParameters.Parameter();
		refParam.setUniqueKey("REFCOL");						
		refParam.setDisplayName(UtilString.getResourceString("mi.text.analytic.function.dividebycolumn.parameter.column.name"));
		refParam.setDescription("Reference Column");
		refParam.setDataType(100);			
		refParam.setAcceptsFieldType(2, true);	// this is an example of parameter data type restriction
		refParam.setDisplayType(6);
		addParameter(refParam);
	}
    
    /**
     * Rebuilds groupTotals on every call, and applyAnalyticFunction reads those totals, so this
     * must run first.
     */
    @Override
    public void preAnalyticFunction(Object[] selectedCol)
    {
        Object[] referenceCol = (Object[]) getParameterValue("REFCOL");
        groupTotals = new HashMap<>();

        // referenceCol is indexed with the same i, so it must be at least as long as selectedCol.
        for (int i = 0; i < selectedCol.length; i++) {
            // Null rows add nothing to any total; a group whose rows are all null gets no entry,
            // so its rows later return null.
            if(selectedCol[i] == null || referenceCol[i] == null)
            {
                continue;//skip rows where either value is null
            }
            else if (groupTotals.keySet().contains(referenceCol[i].toString()))
            {
                BigDecimal total = groupTotals.get(referenceCol[i].toString());
                groupTotals.replace(referenceCol[i].toString(), total, total.add(new BigDecimal(selectedCol[i].toString())));
            }
            else//we got a new section so create a new bucket
            {
                // Keys are stored as toString() of the reference value, and the value is parsed
                // from its text, so non-numeric text throws NumberFormatException.
                groupTotals.put(referenceCol[i].toString(), new BigDecimal(selectedCol[i].toString()));
            }
        }
    }

    
    @Override
    public Object applyAnalyticFunction(int i, Object val)
    {
        Object[] referenceCol = (Object[]) getParameterValue("REFCOL");
        // Looks up by toString() to match the keys built in preAnalyticFunction.
        BigDecimal total = referenceCol[i] == null ? null : groupTotals.get(referenceCol[i].toString());
        
        // A zero total returns null, because BigDecimal.divide would throw ArithmeticException.
        if(total == null || val == null || (total.compareTo(new BigDecimal("0")) == 0))
        {
            return null;
        }
        // Rounds HALF_UP at 50 decimal places, e.g. 25 of a 200 total gives 0.125 ×
        // 100 = 12.5.
        return new BigDecimal(val.toString()).divide(total, 50, RoundingMode.HALF_UP).multiply(new BigDecimal("100"));//fixed to 50dp
    }

}
