/*
 * Registered under H5_PAGE_PROCEDURE, which is also its name. Results are tracked as event 13, and
 * errors go to the shared event -2. Its JS name is h5.
 */
package s1;

/**
 * process:端能力过程类，h5页面跳转
 * @see Procedure
 */
@spi.ServiceProvider(alias = "H5_PAGE_PROCEDURE", value = Procedure.class)
public class H5PageProcedure extends BaseProcedure {

    @Override
    public String getName() {

        return "H5_PAGE_PROCEDURE";
    }

    @Override
    public String getAlias() {

        return "H5_PAGE_PROCEDURE";
    }

    @Override
    public String getResultCode() {

        return "13";
    }

    @Override
    public String getErrorCode() {

        return "-2";
    }

    @Override
    public String getJsName() {

        return "h5";
    }
}
