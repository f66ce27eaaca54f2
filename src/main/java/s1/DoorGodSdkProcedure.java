/*
 * Registered as a Procedure under DOORGOD_SDK_PROCEDURE, while getName returns the shorter
 * DOORGOD. Results are tracked as event 9 and errors as event 10. Its JS name is doorGod.
 */
package s1;

/**
 * process:端能力过程类，门神人脸识别
 * @see Procedure
 */
@spi.ServiceProvider(alias = "DOORGOD_SDK_PROCEDURE", value = Procedure.class)
public class DoorGodSdkProcedure extends BaseProcedure {

    @Override
    public String getName() {

        return "DOORGOD";
    }

    @Override
    public String getAlias() {

        return "DOORGOD_SDK_PROCEDURE";
    }

    @Override
    public String getResultCode() {

        return "9";
    }

    @Override
    public String getErrorCode() {

        return "10";
    }

    @Override
    public String getJsName() {

        return "doorGod";
    }
}
