/*
 * Converts a waypoint template KML into a WPML waylines file. It reads the global speed, fly-to
 * mode, finish action, takeoff height, heading mode and point of interest, collects every
 * Placemark as a Waypoint, and builds a new DOM from fixed settings plus those values. Missing
 * required elements and malformed coordinates raise exceptions that the single outer catch prints,
 * in which case the output file is not written.
 */
package dji.sampleV5.aircraft.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class KMLToWPMLConverter {

    /**
     * Returns nothing and throws nothing, so callers cannot tell from the call whether conversion
     * succeeded.
     */
    public static void convertKMLToWPML(String templateFilePath, String wpmlFilePath) {
        try {
            // Load the KML file
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Refuse external entities where the parser supports it
            try {
                // An unsupported feature throws ParserConfigurationException, which is ignored so
                // that parsing still proceeds.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            // The default factory is not namespace-aware, so "wpml:" tag names below are matched
            // literally, prefix included.
            Document kmlDoc = builder.parse(new File(templateFilePath));

            // Find the relevant KML elements
            Element documentElement = (Element) kmlDoc.getElementsByTagName("Document").item(0);
            // A missing Document or missionConfig makes item(0) null, and the next call then
            // throws inside the outer try.
            Element missionConfig = (Element) documentElement.getElementsByTagName("wpml:missionConfig").item(0);

            // Get values from missionConfig
            String autoFlightSpeed = getTagValue(missionConfig, "wpml:globalTransitionalSpeed");
            String goToFirstWaypointBehavior = getTagValue(missionConfig, "wpml:flyToWaylineMode");
            String finishedAction = getTagValue(missionConfig, "wpml:finishAction");
            String takeOffSecurityHeight = getTagValue(missionConfig, "wpml:takeOffSecurityHeight");

            // Get values from globalWaypointHeadingParam
            Element globalHeadingParam = (Element) documentElement.getElementsByTagName("wpml:globalWaypointHeadingParam").item(0);
            String headingMode = getTagValue(globalHeadingParam, "wpml:waypointHeadingMode");
            String pointOfInterest = getTagValue(globalHeadingParam, "wpml:waypointPoiPoint");

            // Turn mode is read but not written to the output
            getTagValue(documentElement, "wpml:globalWaypointTurnMode");

            // Get all waypoints
            NodeList placemarks = documentElement.getElementsByTagName("Placemark");
            List<Waypoint> waypoints = new ArrayList<>();
            for (int i = 0; i < placemarks.getLength(); i++) {
                Element placemark = (Element) placemarks.item(i);
                Waypoint waypoint = extractWaypoint(placemark);
                waypoints.add(waypoint);
            }

            // Create a new DOM document for the .wpml file
            Document wpmlDoc = builder.newDocument();
            // The namespaces are written as plain attributes, and prefixed element names are
            // emitted exactly as given.
            Element root = wpmlDoc.createElement("kml");
            root.setAttribute("xmlns", "http://www.opengis.net/kml/2.2");
            root.setAttribute("xmlns:wpml", "http://www.dji.com/wpmz/1.0.3");
            wpmlDoc.appendChild(root);

            Element documentElem = wpmlDoc.createElement("Document");
            root.appendChild(documentElem);

            // missionConfig element
            Element wpmlMissionConfig = wpmlDoc.createElement("wpml:missionConfig");
            appendChildWithText(wpmlDoc, wpmlMissionConfig, "wpml:flyToWaylineMode", goToFirstWaypointBehavior);
            appendChildWithText(wpmlDoc, wpmlMissionConfig, "wpml:finishAction", finishedAction);
            appendChildWithText(wpmlDoc, wpmlMissionConfig, "wpml:exitOnRCLost", "executeLostAction");
            appendChildWithText(wpmlDoc, wpmlMissionConfig, "wpml:executeRCLostAction", "goBack");
            appendChildWithText(wpmlDoc, wpmlMissionConfig, "wpml:takeOffSecurityHeight", takeOffSecurityHeight);
            appendChildWithText(wpmlDoc, wpmlMissionConfig, "wpml:globalTransitionalSpeed", autoFlightSpeed);
            documentElem.appendChild(wpmlMissionConfig);

            // Folder element
            Element folder = wpmlDoc.createElement("Folder");
            appendChildWithText(wpmlDoc, folder, "wpml:templateId", "0");
            appendChildWithText(wpmlDoc, folder, "wpml:executeHeightMode", "relativeToStartPoint");
            appendChildWithText(wpmlDoc, folder, "wpml:waylineId", "0");
            appendChildWithText(wpmlDoc, folder, "wpml:autoFlightSpeed", autoFlightSpeed);

            // Add waypoints
            for (int index = 0; index < waypoints.size(); index++) {
                Waypoint waypoint = waypoints.get(index);
                Element placemark = wpmlDoc.createElement("Placemark");
                Element point = wpmlDoc.createElement("Point");
                // Only longitude and latitude are kept here; height travels separately. A source
                // value of "8.54,47.37,0" with wpml:height 50 yields coordinates "8.54,47.37" and
                // executeHeight 50.
                appendChildWithText(wpmlDoc, point, "coordinates", waypoint.longitude + "," + waypoint.latitude);
                placemark.appendChild(point);
                appendChildWithText(wpmlDoc, placemark, "wpml:index", String.valueOf(index));
                appendChildWithText(wpmlDoc, placemark, "wpml:executeHeight", waypoint.altitude);
                // A waypoint without its own speed falls back to the global transitional speed
                // read earlier.
                appendChildWithText(wpmlDoc, placemark, "wpml:waypointSpeed", waypoint.speed != null ? waypoint.speed : autoFlightSpeed);

                // Heading params
                Element waypointHeadingParam = wpmlDoc.createElement("wpml:waypointHeadingParam");
                appendChildWithText(wpmlDoc, waypointHeadingParam, "wpml:waypointHeadingMode", headingMode);
                // The angle and POI elements are optional, written only when the source had a
                // value.
                if (waypoint.heading != null) {
                    appendChildWithText(wpmlDoc, waypointHeadingParam, "wpml:waypointHeadingAngle", waypoint.heading);
                }
                if (pointOfInterest != null) {
                    appendChildWithText(wpmlDoc, waypointHeadingParam, "wpml:waypointPoiPoint", pointOfInterest);
                }
                // Angle enable and POI index are always fixed at 0, regardless of the heading
                // values above.
                appendChildWithText(wpmlDoc, waypointHeadingParam, "wpml:waypointHeadingAngleEnable", "0");
                appendChildWithText(wpmlDoc, waypointHeadingParam, "wpml:waypointHeadingPoiIndex", "0");
                placemark.appendChild(waypointHeadingParam);

                folder.appendChild(placemark);
            }

            documentElem.appendChild(folder);

            // Write to file
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            DOMSource domSource = new DOMSource(wpmlDoc);
            StreamResult streamResult = new StreamResult(new File(wpmlFilePath));
            // Uses the default identity transform, so the output has no indentation, and any
            // existing file at the path is replaced.
            transformer.transform(domSource, streamResult);

            System.out.println("waylines.wpml created at: " + wpmlFilePath);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the raw trimmed strings from the KML; no numeric parsing or range check is applied.
     */
    static class Waypoint {
        String longitude;
        String latitude;
        String altitude;
        String speed;
        String heading;

        public Waypoint(String longitude, String latitude, String altitude, String speed, String heading) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.altitude = altitude;
            this.speed = speed;
            this.heading = heading;
        }
    }

    private static Waypoint extractWaypoint(Element placemark) {
        // Splitting "lon,lat,alt" drops the third part. Fewer than two parts throws
        // ArrayIndexOutOfBoundsException, and a Placemark with no coordinates element throws
        // NullPointerException.
        String[] coordParts = placemark.getElementsByTagName("coordinates").item(0).getTextContent().trim().split(",");
        String longitude = coordParts[0];
        String latitude = coordParts[1];
        String altitude = getTagValue(placemark, "wpml:height");
        String speed = getTagValue(placemark, "wpml:waypointSpeed");
        String heading = getTagValue(placemark, "wpml:waypointHeadingAngle");
        return new Waypoint(longitude, latitude, altitude, speed, heading);
    }

    private static String getTagValue(Element element, String tagName) {
        NodeList nodeList = element.getElementsByTagName(tagName);
        // Searches all descendants and takes the first match in document order, trimmed, or null
        // when there is none. A null value later produces an empty element, because
        // setTextContent(null) adds no text.
        return nodeList.getLength() > 0 ? nodeList.item(0).getTextContent().trim() : null;
    }

    private static void appendChildWithText(Document doc, Element parent, String tagName, String textContent) {
        Element child = doc.createElement(tagName);
        child.setTextContent(textContent);
        parent.appendChild(child);
    }

    public static void main(String[] args) {
        // The paths are relative to the process working directory.
        convertKMLToWPML("template.kml", "waylines.wpml");
    }
}
