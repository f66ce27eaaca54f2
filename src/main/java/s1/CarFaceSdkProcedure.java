/*
 * Registered as a Procedure under CARFACE_SDK_PROCEDURE, which is also its name. BaseProcedure
 * tracks its results as event 5 and its errors as event 6. Its JS-side name is carFace.
 */
package s1;

/**
 * process:端能力过程类，车脸检测
 * @see Procedure
 */
@spi.ServiceProvider(alias = "CARFACE_SDK_PROCEDURE", value = Procedure.class)
public class CarFaceSdkProcedure extends BaseProcedure {
    @Override
    public String getName() {

        return "CARFACE_SDK_PROCEDURE";
    }

    @Override
    public String getAlias() {

        return "CARFACE_SDK_PROCEDURE";
    }

    @Override
    public String getResultCode() {

        return "5";
    }

    @Override
    public String getErrorCode() {

        return "6";
    }

    @Override
    public String getJsName(){

        return "carFace";
    }
}
