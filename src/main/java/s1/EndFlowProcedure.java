/*
 * Registered under END_FLOW_PROCEDURE, which is also its name. Results are tracked as event 15,
 * and errors share event -2 with the custom, H5 and native procedures. Its JS name is endFlow.
 */
package s1;

/**
 * process:端能力过程类
 * 结束流程
 * @see Procedure
 */
@spi.ServiceProvider(alias = "END_FLOW_PROCEDURE", value = Procedure.class)
public class EndFlowProcedure extends BaseProcedure {
    @Override
    public String getName() {

        return "END_FLOW_PROCEDURE";
    }

    @Override
    public String getAlias() {

        return "END_FLOW_PROCEDURE";
    }

    @Override
    public String getResultCode() {

        return "15";
    }

    @Override
    public String getErrorCode() {

        return "-2";
    }

    @Override
    public String getJsName() {

        return "endFlow";
    }
}
