// Stand-in for the image loader's task order: the names of universal-image-loader's QueueProcessingType.
package com.d.a.b.a;

public enum i {
	FIFO, LIFO
}
