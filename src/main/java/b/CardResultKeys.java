/*
 * String keys for the map built by CardResultMapper. They cover the card code, number and valid
 * date, the confidence and min/max x and y of the card, number and date regions, an image upload
 * path and an event name.
 */
package b;

public interface CardResultKeys {
    String eventBankcardOcr = "aoe_event_process_bankcard_ocr";
    String cardCode = "card_code";
    String cardNum = "card_num";
    String validDate = "card_valid_date";

    String cardX = "card_x_min";
    String cardY = "card_y_min";
    String cardX1 = "card_x_max";
    String cardY1 = "card_y_max";

    String cardNumXMin = "card_num_x_min";
    String cardNumYMin = "card_num_y_min";
    String cardNumXMax = "card_num_x_max";
    String cardNumYMax = "card_num_y_max";

    String validDateXMin = "card_valid_date_x_min";
    String validDateYMin = "card_valid_date_y_min";
    String validDateXMax = "card_valid_date_x_max";
    String validDateYMax = "card_valid_date_y_max";

    String cardConf = "card_conf";
    String cardNumConf = "card_num_conf";
    String validDateConf = "card_valid_date_conf";

    String imageUploadUrl = "image_upload_url";

}
