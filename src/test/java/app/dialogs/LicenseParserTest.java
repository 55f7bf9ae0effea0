/*
 * Tests LicenseParser, the reader behind the licences screen. Built from the application, it
 * exposes the licence asset's root node. collectNodes gathers nodes with a given name from a node
 * list, searching below non-matching nodes but not inside matching ones. getChildText gives the
 * text of a named child, or null when there is no such child. getAttribute gives an attribute's
 * value, or null when the node has no such attribute or isn't an element.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;


import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenseParserTest {

    @Test
    public void readsTheDependenciesOfTheLicenceAsset() {
        // As the licences screen reads them: each dependency's file, and its licence's name and url
        LicenseParser parser = new LicenseParser(RuntimeEnvironment.getApplication());
        assertEquals("dependencies", parser.root.getNodeName());
        ArrayList<Node> found = new ArrayList<>();
        parser.collectNodes("dependency", parser.root.getChildNodes(), found);
        // The licence asset lists eight dependencies, and the first one is rxjava's.
        assertEquals(8, found.size());
        assertEquals("rxjava.txt", parser.getChildText(found.get(0), "file"));
        ArrayList<Node> licences = new ArrayList<>();
        parser.collectNodes("license", found.get(0).getChildNodes(), licences);
        assertEquals(1, licences.size());
        assertEquals("Apache License 2.0", parser.getChildText(licences.get(0), "name"));
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0", parser.getChildText(licences.get(0), "url"));
        // This licence has no file child, so the result is null rather than an empty string.
        assertNull(parser.getChildText(licences.get(0), "file"));
    }

    @Test
    public void aMatchingNodeHidesItsChildrenAndAttributesMayBeAbsent() throws Exception {
        // The xml has a dependency nested inside another, one inside b, and a trailing text node.
        String xml = "<a><dependency x=\"1\"><dependency/></dependency><b><dependency/></b>text</a>";
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        LicenseParser parser = new LicenseParser(RuntimeEnvironment.getApplication());
        ArrayList<Node> found = new ArrayList<>();
        parser.collectNodes("dependency", doc.getDocumentElement().getChildNodes(), found);
        // Two matches: the outer dependency and the one under b; the dependency inside the outer
        // one is skipped because its parent already matched.
        assertEquals(2, found.size());
        assertEquals("1", parser.getAttribute(found.get(0), "x"));
        assertNull(parser.getAttribute(found.get(1), "x"));
        // The last child is the text node, which has no attributes and so gives null.
        assertNull(parser.getAttribute(doc.getDocumentElement().getLastChild(), "x"));
    }
}
