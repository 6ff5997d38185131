/*
 * Banner placements an ad call can name; CONTENT is the only one.
 */
package com.taltatec.btslyricslite;

public class AdConfig {

    public enum Placement {
        CONTENT
    }
}
