/*
 * Registered under OCR_SDK_PROCEDURE, which is also its name. BaseProcedure tracks its results as
 * event 11 and its errors as event 12. Its JS name is ocr.
 */
package s1;

/**
 * process:端能力过程类，ocr识别
 * @see Procedure
 */
@spi.ServiceProvider(alias = "OCR_SDK_PROCEDURE", value = Procedure.class)
public class OcrProcedure extends BaseProcedure {

    @Override
    public String getName() {

        return "OCR_SDK_PROCEDURE";
    }

    @Override
    public String getAlias() {

        return "OCR_SDK_PROCEDURE";
    }

    @Override
    public String getResultCode() {

        return "11";
    }

    @Override
    public String getErrorCode() {

        return "12";
    }

    @Override
    public String getJsName(){

        return "ocr";
    }
}
