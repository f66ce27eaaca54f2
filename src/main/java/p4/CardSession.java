package p4;

/**
 * One search shown on the map cards: its search id, city id and poi id.
 */
public class CardSession {
    public String searchId;
    public String cityId;
    public String poiId;
}
