/*
 * Registered under NATIVE_PAGE_PROCEDURE, which is also its name. Results are tracked as event 14,
 * and errors go to the shared event -2. Its JS name is native.
 */
package s1;

/**
 * process:原生页面跳转
 */
@spi.ServiceProvider(alias = "NATIVE_PAGE_PROCEDURE", value = Procedure.class)
public class NativePageProcedure extends BaseProcedure {

    @Override
    public String getName() {
        return "NATIVE_PAGE_PROCEDURE";
    }

    @Override
    public String getAlias() {
        return "NATIVE_PAGE_PROCEDURE";
    }

    @Override
    public String getResultCode() {
        return "14";
    }

    @Override
    public String getErrorCode() {
        return "-2";
    }

    @Override
    public String getJsName() {
        return "native";
    }
}
