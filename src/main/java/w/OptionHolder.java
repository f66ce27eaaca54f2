package w;

/**
 * Abstract, chainable holder for three traversal settings: traverseRadius starts at 0, and topPass
 * and compare start at true. Each setter returns this so that calls can be chained. The fields are
 * public, so they can also be written directly without the setters.
 */
public abstract class OptionHolder {
	public int traverseRadius = 0;
    public boolean topPass = true;
    public boolean compare = true;
    
	public int getTraverseRadius() {
		return traverseRadius;
	}
    
	public boolean isTopPass() {
		return topPass;
	}
	
    public boolean isCompare() {
        return compare;
    }
    
    public OptionHolder setTraverseRadius(int traverseRadius) {
        this.traverseRadius = traverseRadius;
        return this;
    }
  
    public OptionHolder setTopPass(boolean isTopPass) {
        topPass = isTopPass;
        return this;
    }
    
    public OptionHolder setCompare(boolean isCompare) {
        compare = isCompare;
        return this;
    }
}
