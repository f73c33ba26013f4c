/*
 * Shop server stand-in (stands in for the shop's remote API servers, which can't be had).
 * WebRoutes: documents the app opens in its own viewers: a goods' manual as a
 * one-page PDF written from the goods' name and description; the home survey's page, a form of
 * the seed's survey words that the in-app web page shows.
 */
package shopserver;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WebRoutes {

    private final ShopServer s;

    WebRoutes(ShopServer s) {
        this.s = s;
        s.get("manual/{file}", this::manual).tokenFree();
        s.get("survey", this::surveyPage).tokenFree();
    }

    /** The app link of the home survey's page (the in-app web page, /showWeb). */
    String surveyLink() {
        return "pelsavia://approuter/showWeb?openUrl=" + URLEncoder.encode(s.baseUrl() + "survey", StandardCharsets.UTF_8);
    }

    /** The survey's form: its question and a choice of each star's words. */
    private Object surveyPage(ShopServer.Req r) {
        Map<String, Object> sv = s.catalog.seed.survey;
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>").append(sv.get("title"))
                .append("</title></head><body><form>");
        for (Object words : (List<?>) sv.get("stars")) {
            html.append("<label><input type=\"radio\" name=\"star\">").append(words).append("</label>");
        }
        html.append("<textarea name=\"comment\"></textarea><button>Submit</button></form></body></html>");
        return new ShopServer.Raw(200, "text/html; charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The manual's address for goods that have one, as the detail's description module gives it. */
    Object manualOf(Catalog.Goods g) {
        return g.manual == null ? null : Json.obj("name", g.manual, "url", s.baseUrl() + "manual/" + g.id + ".pdf");
    }

    private Object manual(ShopServer.Req r) {
        String file = r.params.get("file");
        Catalog.Goods g = file.endsWith(".pdf") ? s.catalog.goods(file.substring(0, file.length() - 4)) : null;
        if (g == null || g.manual == null) {
            return new ShopServer.Raw(404, "text/plain; charset=UTF-8", "No such document".getBytes(StandardCharsets.UTF_8));
        }
        return new ShopServer.Raw(200, "application/pdf", pdf(g.manual + ": " + g.name, g.desc));
    }

    /** A one-page PDF with two lines of text (Helvetica). */
    private static byte[] pdf(String title, String text) {
        String content = "BT /F1 14 Tf 40 780 Td (" + escape(title) + ") Tj 0 -24 Td /F1 11 Tf (" + escape(text) + ") Tj ET";
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>");
        objects.add("<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
