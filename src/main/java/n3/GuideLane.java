/*
 * GuideLane extends GuideNode and adds one int field, type.
 */
package n3;

public class GuideLane extends GuideNode {
    public int type;
}
