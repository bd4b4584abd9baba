/*
 * Builds and sends one SMTP message. The constructor stores the login, the setters fill in sender,
 * recipients, subject and body, addAttachment appends files to a shared multipart, and send
 * assembles and sends it all. The class is its own Authenticator, so the session gets the stored
 * user and password from it when it logs in.
 */
package com.app.utils;

import android.text.TextUtils;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * A mail with a text body and file attachments, sent over SMTP as the given user. The SMTP host
 * and port come from the system properties iqra.smtp.host and iqra.smtp.port.
 */
public class Mail extends Authenticator {
    private String user, pass, from, subject, body;
    private String[] to, cc;
    /**
     * Collects attachments across addAttachment calls; send later puts the text part in front of
     * them.
     */
    private Multipart multipart = new MimeMultipart();

    public Mail(String user, String pass) {
        this.user = user;
        this.pass = pass;
    }

    public void setPassword(String pass) {
        this.pass = pass;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String[] to) {
        this.to = to;
    }

    public void setCC(String[] cc) {
        this.cc = cc;
    }

    public void addAttachment(String filename) throws Exception {
        MimeBodyPart part = new MimeBodyPart();
        part.attachFile(filename);
        multipart.addBodyPart(part);
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, pass);
    }

    /** Sends the mail; a refused connection, login or recipient throws. */
    public boolean send() throws Exception {
        Properties props = new Properties();
        props.put("mail.smtp.host", System.getProperty("iqra.smtp.host", "localhost"));
        props.put("mail.smtp.port", System.getProperty("iqra.smtp.port", "25"));
        // With auth on, the session logs in with the user and pass returned by
        // getPasswordAuthentication.
        props.put("mail.smtp.auth", "true");

        MimeMessage msg = new MimeMessage(Session.getInstance(props, this));
        msg.setFrom(new InternetAddress(from));
        // The recipients are joined with commas so InternetAddress.parse yields one address per
        // entry; to and cc must be set before send.
        msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(TextUtils.join(",", to)));
        msg.setRecipients(Message.RecipientType.CC, InternetAddress.parse(TextUtils.join(",", cc)));
        msg.setSubject(subject);

        MimeBodyPart text = new MimeBodyPart();
        text.setText(body);
        // Index 0 keeps the body first, even though the attachments were added earlier.
        multipart.addBodyPart(text, 0);
        msg.setContent(multipart);

        // Returns true only after Transport.send completes; any failure comes out as the thrown
        // exception.
        Transport.send(msg);
        return true;
    }
}
