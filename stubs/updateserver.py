#!/usr/bin/env python3
# Stand-in for the maker's update server (the real one cannot be had), for tests and local runs.
# Usage: python3 stubs/updateserver.py <folder> <port>
# Serves under /download/nvdfeeds/custom/ the files <name>.json.gz and <name>.json.sig from
# <folder>, and <name>.meta computed as "gzSize:<bytes of name.json.gz>"; 404 for anything else.
# Binds 127.0.0.1 only.
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

FOLDER = sys.argv[1]
PREFIX = "/download/nvdfeeds/custom/"


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        m = re.fullmatch(re.escape(PREFIX) + r"([A-Za-z0-9_-]+)\.(json\.gz|json\.sig|meta)", self.path)
        gz = m and os.path.join(FOLDER, m.group(1) + ".json.gz")
        if m and m.group(2) == "meta" and os.path.isfile(gz):
            body = ("gzSize:%d" % os.path.getsize(gz)).encode()
        elif m and m.group(2) != "meta" and os.path.isfile(os.path.join(FOLDER, m.group(1) + "." + m.group(2))):
            with open(os.path.join(FOLDER, m.group(1) + "." + m.group(2)), "rb") as f:
                body = f.read()
        else:
            self.send_error(404)
            return
        self.send_response(200)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(("127.0.0.1", int(sys.argv[2])), Handler).serve_forever()
