/* Stand-in for the physics layout library's body shape (com.calsadex.physicslayout, bundled with the app, not
 * served by any registry): the outline a child view takes in the physics world. */
package com.calsadex.physicslayout;

public enum Shape {
    RECTANGLE
}
