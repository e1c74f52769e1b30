// Stand-in for Matisse (not served here): the thumbnail loader type; the system picker draws its own thumbnails, so it has no methods here.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
