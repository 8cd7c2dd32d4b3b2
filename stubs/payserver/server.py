#!/usr/bin/env python3
"""Stand-in for the game's pay-settings server, not the real one: it answers GETs on the loopback
address with the text files kept beside it, by the URL's path (http://host/jl/config.txt gives
jl/config.txt), and logs each request. The app reaches it as its HTTP proxy (http.proxyHost and
http.proxyPort), so the fixed URLs in PayConfig stay as they are.
Usage: server.py [port]; it prints the port it listens on (a free one when none is given)."""
import functools
import os
import sys
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit


class Handler(SimpleHTTPRequestHandler):
    def do_GET(self):
        # a request through a proxy names the whole URL: only its path picks the file
        self.path = urlsplit(self.path).path
        super().do_GET()


port = int(sys.argv[1]) if len(sys.argv) > 1 else 0
here = os.path.dirname(os.path.abspath(__file__))
server = ThreadingHTTPServer(('127.0.0.1', port), functools.partial(Handler, directory=here))
print(server.server_address[1], flush=True)
server.serve_forever()
