package data;

public class AppInfo {
    public String title;
    public String description;
    public String subtitle;
    public String label;
    public String url;
    public int code;
    public int type;

    public AppInfo(int code, int type, String title, String subtitle, String url, String label, String description) {
        this.code = code;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.label = label;
        this.description = description;
    }


    public String description() {
        return description;
    }


    public String subtitle() {
        return subtitle;
    }

    public String url() {
        return url;
    }

    public String label() {
        return label;
    }

    public int code() {
        return code;
    }

    public String title() {
        return title;
    }
}
