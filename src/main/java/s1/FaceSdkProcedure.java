/*
 * Registered as a Procedure under FACE_SDK_PROCEDURE, while getName returns the shorter FACE.
 * Results are tracked as event 7 and errors as event 8. Its JS name is face.
 */
package s1;

/**
 * process:端能力过程类，人脸识别
 * @see Procedure
 */
@spi.ServiceProvider(alias = "FACE_SDK_PROCEDURE", value = Procedure.class)
public class FaceSdkProcedure extends BaseProcedure {

    @Override
    public String getName() {

        return "FACE";
    }

    @Override
    public String getAlias() {

        return "FACE_SDK_PROCEDURE";
    }

    @Override
    public String getResultCode() {

        return "7";
    }

    @Override
    public String getErrorCode() {

        return "8";
    }

    @Override
    public String getJsName(){


        return "face";
    }
}
