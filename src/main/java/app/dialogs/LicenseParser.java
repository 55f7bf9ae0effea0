/*
 * Parses the dependency-license.xml asset into a DOM when constructed and keeps the document's
 * first child node as root; a parse or asset error is printed and leaves root null, so callers
 * must check it. Callers then walk the tree from root, gathering nodes by name and reading their
 * attributes and child texts, with absent items returned as null.
 */
package app.dialogs;

import android.content.Context;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LicenseParser {
    public Node root;

    public LicenseParser(Context context) {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            document = factory.newDocumentBuilder().parse(context.getAssets().open("dependency-license.xml"));
        } catch (Exception e) {
            e.printStackTrace();
            document = null;
        }
        if (document != null) {
            NodeList childNodes = document.getChildNodes();
            if (childNodes != null && childNodes.getLength() > 0) {
                this.root = childNodes.item(0);
            }
        }
    }

    /**
     * Null for nodes without an attribute map, such as text nodes, and for a missing attribute.
     */
    public final String getAttribute(Node node, String name) {
        NamedNodeMap attributes = node.getAttributes();
        if (attributes == null) {
            return null;
        }
        Node namedItem = attributes.getNamedItem(name);
        if (namedItem != null) {
            return namedItem.getTextContent();
        }
        return null;
    }

    /**
     * Depth-first search that appends matches in document order and does not descend into a match,
     * so a same-named node nested inside a match is not collected; a null list adds nothing.
     */
    public final void collectNodes(String name, NodeList nodeList, ArrayList<Node> result) {
        if (nodeList != null) {
            int length = nodeList.getLength();
            for (int i = 0; i < length; i++) {
                Node item = nodeList.item(i);
                if (name.equals(item.getNodeName())) {
                    result.add(item);
                } else {
                    collectNodes(name, item.getChildNodes(), result);
                }
            }
        }
    }

    /**
     * The text of the node's first child element with that name, or null when it has none.
     */
    public final String getChildText(Node node, String name) {
        NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node child = childNodes.item(i);
            if (name.equals(child.getNodeName())) {
                return child.getTextContent();
            }
        }
        return null;
    }
}
