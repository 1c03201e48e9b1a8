// Example: does the BI host's part, and no more, to run GroupedPercentageOfTotal on a CSV of reference,value rows.
import com.hof.mi.interfaces.UserInputParameters;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import tallaLor.GroupedPercentageOfTotal;

public class ExampleHost {

    public static void main(String[] args) throws Exception {
        List<String> rows = Files.readAllLines(Paths.get(args[0]));
        Object[] references = new Object[rows.size()], values = new Object[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            String[] cells = rows.get(i).split(",", -1);
            references[i] = cells[0].isEmpty() ? null : cells[0];
            values[i] = cells[1].isEmpty() ? null : new BigDecimal(cells[1]);
        }
        GroupedPercentageOfTotal function = new GroupedPercentageOfTotal();
        System.out.println(function.getName() + ": " + function.getDescription() + " [" + function.getCategory() + "]");
        for (UserInputParameters.Parameter parameter : function.getParameters()) {
            System.out.println("parameter " + parameter.getUniqueKey() + ": " + parameter.getDisplayName());
        }
        function.setParameterValue("REFCOL", references);
        function.preAnalyticFunction(values);
        for (int i = 0; i < values.length; i++) {
            System.out.println(references[i] + "," + values[i] + " -> " + function.applyAnalyticFunction(i, values[i]));
        }
    }
}
