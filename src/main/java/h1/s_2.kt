package h1

import org.xmlpull.v1.XmlPullParser

/** A VAST document read from its root element: the version attribute. */
class s_2(parser: XmlPullParser) {
    val version: String? = parser.getAttributeValue(null, "version")
}
