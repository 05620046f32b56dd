// Stand-in for CWAC AndDown (a native markdown library that can't load on the JVM): renders through commonmark-java.
package com.commonsware.cwac.anddown;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class AndDown {
    private final Parser parser = Parser.builder().build();
    private final HtmlRenderer renderer = HtmlRenderer.builder().build();

    /** The extension and render flags of the native library have no counterpart here and are not read. */
    public String markdownToHtml(String raw, int extensions, int flags) {
        return renderer.render(parser.parse(raw));
    }
}
