/*
 * Procedure whose name is given at runtime and also serves as its alias and JS name. Results and
 * errors are tracked under the fixed events -1 and -2.
 */
package s1;

/**
 * @see Procedure
 */
public class CustomProcedure extends BaseProcedure {

    public final String name;

    public CustomProcedure(final String name) {

        this.name = name;
    }

    @Override
    public String getName() {

        return name;
    }

    @Override
    public String getAlias() {

        return name;
    }

    @Override
    public String getResultCode() {

        return "-1";
    }

    @Override
    public String getErrorCode() {

        return "-2";
    }

    @Override
    public String getJsName() {

        return name;
    }
}
